/*
 * Stand-in for the SwipeRevealLayout of the com.chauthai swipereveallayout library, which no Maven
 * repository here serves. Written from the app's callers, with only what they use: a FrameLayout
 * whose last child (the main view) slides sideways, by a horizontal drag or by open()/close(), to
 * reveal the first child (the secondary view) at the drag edge.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    /** The secondary view sits at the left edge; the main view slides right to show it. */
    public static final int DRAG_EDGE_LEFT = 1;
    /** The secondary view sits at the right edge; the main view slides left to show it. */
    public static final int DRAG_EDGE_RIGHT = 2;

    static final int STATE_CLOSE = 0;
    static final int STATE_CLOSING = 1;
    static final int STATE_OPEN = 2;
    static final int STATE_OPENING = 3;
    static final int STATE_DRAGGING = 4;

    /** Told when the layout has settled closed or open. */
    public interface SwipeListener {
        /**
         * The library's listener methods take the SwipeRevealLayout as an argument, and the
         * library also has onSlide for drag progress. Here the methods take no argument, and
         * sliding is never reported.
         */
        void onClosed();

        void onOpened();
    }

    /** Told of every state change; ViewBinderHelper keeps the state per id with it. */
    interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private static final long ANIMATION_MS = 200;

    private final int touchSlop;
    private int dragEdge = DRAG_EDGE_RIGHT;
    private boolean lockDrag;
    private boolean opened;
    private boolean settledOpen;
    private boolean dragging;
    private boolean animating;
    private float downX;
    private float downY;
    private float startTranslation;
    private SwipeListener swipeListener;
    private DragStateChangeListener dragStateChangeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library reads attributes such as dragEdge and mode from XML. This stub ignores attrs, so
     * the drag edge starts as right and changes only through setDragEdge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getDragEdge() {
        return dragEdge;
    }

    public void setDragEdge(int dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /** The main view's translation that shows the whole secondary view. */
    private float openOffset() {
        View secondary = secondaryView();
        int width = secondary == null ? 0 : secondary.getWidth();
        return dragEdge == DRAG_EDGE_LEFT ? width : -width;
    }

    /**
     * This moves the main view by translationX, so its layout bounds stay where they were laid
     * out. The library's ViewDragHelper moves the view's bounds instead.
     */
    private void moveMainView(float translation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        main.setTranslationX(translation);
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.setVisibility(translation == 0f ? INVISIBLE : VISIBLE);
        }
    }

    private void settle(boolean open, boolean animation) {
        dragging = false;
        animating = false;
        opened = open;
        View main = mainView();
        if (main == null) {
            finish(open);
            return;
        }
        main.animate().cancel();
        float target = open ? openOffset() : 0f;
        if (animation && main.getTranslationX() != target && isLaidOut()) {
            notifyState(open ? STATE_OPENING : STATE_CLOSING);
            View secondary = secondaryView();
            if (secondary != null) {
                secondary.setVisibility(VISIBLE);
            }
            animating = true;
            main.animate().translationX(target).setDuration(ANIMATION_MS)
                    .withEndAction(() -> {
                        animating = false;
                        moveMainView(opened ? openOffset() : 0f);
                        finish(opened);
                    })
                    .start();
        } else {
            moveMainView(target);
            finish(open);
        }
    }

    private void finish(boolean open) {
        notifyState(open ? STATE_OPEN : STATE_CLOSE);
        if (open != settledOpen) {
            settledOpen = open;
            if (swipeListener != null) {
                if (open) {
                    swipeListener.onOpened();
                } else {
                    swipeListener.onClosed();
                }
            }
        }
    }

    private void notifyState(int state) {
        if (dragStateChangeListener != null) {
            dragStateChangeListener.onDragStateChanged(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = secondaryView();
        if (secondary != null) {
            int width = secondary.getMeasuredWidth();
            int start = dragEdge == DRAG_EDGE_LEFT ? getPaddingLeft() : getWidth() - getPaddingRight() - width;
            secondary.layout(start, secondary.getTop(), start + width, secondary.getBottom());
        }
        View main = mainView();
        // A layout opened before it had a size gets its offset now.
        if (main != null && !dragging && !animating) {
            moveMainView(opened ? openOffset() : 0f);
        }
    }

    private boolean canDrag() {
        return !lockDrag && secondaryView() != null;
    }

    private void startDrag() {
        dragging = true;
        animating = false;
        View main = mainView();
        main.animate().cancel();
        startTranslation = main.getTranslationX();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.setVisibility(VISIBLE);
        }
        notifyState(STATE_DRAGGING);
    }

    private void dragTo(float x) {
        float full = openOffset();
        float translation = startTranslation + x - downX;
        translation = full > 0 ? Math.max(0f, Math.min(full, translation)) : Math.max(full, Math.min(0f, translation));
        mainView().setTranslationX(translation);
    }

    /**
     * The layout opens or closes by position alone, opening only when the main view has slid past
     * half the secondary width. The library also settles by fling velocity.
     */
    private void endDrag() {
        float full = openOffset();
        boolean open = full != 0f && mainView().getTranslationX() / full > 0.5f;
        settle(open, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    startDrag();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    dragTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
