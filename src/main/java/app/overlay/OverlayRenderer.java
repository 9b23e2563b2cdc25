/*
 * Draws a layout of positioned items over a video view and decides which items show and which take
 * touches, based on playback progress, pause and mute state. The constructor puts a
 * TouchOverlayView for this renderer into the video view, registers with the progress publisher
 * and takes its ProgressState. addToContainer moves the video template into the overlay and runs
 * layoutItems, which builds views for visible items, caches most of them in containerView and
 * scales their bounds from layout units to container pixels. isVisibleFor is the single visibility
 * test, used by layoutItems and by findHitItem, which the touch view calls to pick the topmost
 * visible hit area under a touch.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ad.response.CreativeKey;

import ad.view.AbstractAdVideoView;
import ad.view.ActionView;
import ad.view.AdWebViewRenderer;
import ad.view.ImageSequenceView;
import ad.view.OverlayWebViewClient;
import ad.view.VideoContainerView;
import ad.view.WebLongClickListener;

import events.EventDispatcher;

import html.HtmlContent;

import images.BitmapDrawables;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import layout.HitResult;
import layout.Item;
import layout.ItemContent;
import layout.Layout;
import layout.TextContent;
import layout.TimeCondition;
import layout.VisibilityRule;

import media.CreativeImageView;
import media.ResourceEntry;
import media.ResourceStore;

import core.ActionType;

import registry.ObserverRegistry;

import runtime.AdResources;

import storage.StorageDirectory;
import storage.StoredFile;

import strings.BuilderUtil;

import tracking.ViewTracker;

import views.ViewUtils;

public final class OverlayRenderer implements ConditionalInvoker {

    public final TouchOverlayView container;
    public final Context context;
    public final AbstractAdVideoView template;
    public final EventDispatcher eventSink;
    public final ViewTracker viewTracker;
    public final OverlayListener listener;
    /**
     * Maps each layout Item to the view built for it, so later layout passes reuse that view
     * instead of creating a new one.
     */
    public final HashMap containerView = new HashMap();

    /**
     * Taken from the publisher's state at construction and read on every visibility check, so
     * layout and hit testing see the same progress values.
     */
    public ProgressState state;

    /**
     * Item and hit-area coordinates are in this layout's own units; findHitItem and layoutItems
     * scale them by container size divided by layout size.
     */
    public Layout layout;

    public final AdResources resources;

    public int scrollX;
    public int scrollY;

    public OverlayRenderer(VideoContainerView videoView, Context context, EventDispatcher eventSink, AbstractAdVideoView template, OverlayListener listener, AdResources resources, String backgroundUrl, ViewTracker tracker, Layout layout, ProgressPublisher helper) {
        container   = new TouchOverlayView(this, context);
        this.context = context;
        new Handler(Looper.getMainLooper());
        this.eventSink = eventSink;
        this.template  = template;
        this.listener = listener;
        this.resources = resources;
        viewTracker = tracker;
        this.layout = layout;

        ((ArrayList) helper.listeners).add(this);
        state = (ProgressState) helper.state;

        // The overlay goes into the video view before the optional background view, so the
        // background view comes after it in child order.
        videoView.addView(container);

        // When a drawable can be made from backgroundUrl, it is shown in an extra FrameLayout that
        // claims neither clicks nor focus; when create returns null, no view is added.
        BitmapDrawable bg = BitmapDrawables.create(backgroundUrl, context.getResources(), eventSink);
        if (bg != null) {
            FrameLayout v = new FrameLayout(context);
            v.setClickable(false);
            v.setFocusable(false);
            v.setBackground(bg);
            videoView.addView(v);
        }
    }

    // Checks the playback progress, pause and mute conditions of an element.
    public static boolean isVisibleFor(ProgressState state, VisibilityRule visibility) {
        // A null rule means no restriction, so the element counts as visible.
        if (visibility == null) {
            return true;
        }

        // The time condition is tested first, and the pause and mute rules are checked only when
        // it holds.
        TimeCondition on = visibility.condition;
        boolean cond;
        switch (ActionType.ordinal(on.kind)) {
            case 0:
                cond = true;
                break;
            case 1:
                cond = state.completed;
                break;
            case 2:
                cond = !state.completed;
                break;
            // Case 3 needs a start. With an end, the window is start <= current < end and playback
            // not completed: start 5, end 10 and current 7 give true, while current 10 gives
            // false. Without an end, the condition holds from start onward and after completion.
            case 3:
                Integer range = on.start;
                if (range == null) {
                    cond = false;
                    break;
                }
                Integer range1 = on.end;
                if (range1 != null) {
                    cond = range <= state.current
                            && state.current < range1
                            && !state.completed;
                    break;
                }

                cond = range <= state.current
                        || state.completed;
                break;
            // Case 4 holds from start onward only while playback is not completed, and never holds
            // when there is no start.
            case 4:
                Integer range_ = on.start;
                if (range_ != null) {
                    cond = range_ <= state.current
                            && !state.completed;
                    break;
                }

                cond = false;
                break;
            default:
                cond = false;
                break;
        }
            // Once the time condition passes, a pause rule of ordinal 0 always passes, 1 requires
            // paused and 2 requires not paused; any other value leaves the result false.
            if (cond) {
                boolean paused = false;
                int kind = ActionType.ordinal(visibility.pauseRule);
                if (kind != 0) {
                    switch (kind) {
                        case 1:
                            paused = state.paused;
                            break;
                        case 2:
                            paused = !state.paused;
                            break;
                        default:
                            break;
                    }
                } else {
                    paused = true;
                }

                // The mute rule works the same way on muted, and its outcome is the final result.
                if (paused) {
                    kind = ActionType.ordinal(visibility.muteRule);
                    if (kind != 0) {
                        switch (kind) {
                            case 1:
                                paused = state.muted;
                                break;
                            case 2:
                                paused = !state.muted;
                                break;
                            default:
                                paused = false;
                                break;
                        }
                    } else {
                        paused = true;
                    }

                    return paused;
                } else {
                    return false;
                }
            }

            return false;
    }

    /**
     * Each bound is scaled from layout units to pixels. A 1080 px container on a 360-wide layout
     * gives scale 3, so an area at x 10 with width 50 covers pixels 30 to 180. Returns null when
     * no visible area contains the point.
     */
    public final HitResult findHitItem(float x, float y) {
        View v = container;
        Layout l = layout;
        double scaleX = ((double) v.getWidth()) / l.width;
        double scaleY = ((double) v.getHeight()) / l.height;
        HitResult result = null;

        for (HitResult result1 : (ArrayList<HitResult>) l.hitAreas) {
            // Hidden areas never take touches, by the same test layoutItems uses to hide their
            // items.
            if (!isVisibleFor(state, result1.visibility)) {
                continue;
            }

            double left = result1.x * scaleX;
            double right = (result1.x + result1.width) * scaleX;

            if (!(left <= x && x <= right)) {
                continue;
            }

            double top = result1.y * scaleY;
            double bottom = (result1.y + result1.height) * scaleY;

            if (!(top <= y && y <= bottom)) {
                continue;
            }

            // The highest zIndex wins; on equal zIndex the area found first is kept, because the
            // check uses >=.
            if (result != null && result.zIndex >= result1.zIndex) {
                continue;
            }

            result = result1;
        }

        return result;
    }

    /**
     * Makes the overlay clickable with a transparent background and the touch listener, and places
     * the template inside it; layout runs here only when the template had to be moved.
     */
    public final void addToContainer() {
        TouchOverlayView container_ = container;
        container_.getParent();

        container_.setClickable(true);
        // The touch listener receives this renderer wrapped in a MultiCallback as its success
        // callback.
        container_.setOnTouchListener(new AdWebViewRenderer(context, new MultiCallback(this), eventSink));
        container_.setBackgroundColor(0);

        AbstractAdVideoView template = this.template;
        // When the template is already a child of the overlay, it is neither detached nor
        // re-added, and no relayout happens here.
        if (template.getParent() != container_) {
            ViewUtils.removeFromParent(template);
            container_.addView(template);
            // If the container has not been measured yet, its size is zero and layoutItems returns
            // at once.
            layoutItems(container_.getWidth(), container_.getHeight());
        }
    }

    /**
     * width and height are container pixels; if either is zero the method returns without touching
     * any view.
     */
    public final void layoutItems(int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }

        Layout l = layout;
        List<Item> items = (List<Item>) l.items;
        // Sorting in place reorders the layout's own item list by ascending zIndex, so views are
        // visited bottom to top and childIndex is the position each shown view should hold in the
        // container.
        Collections.sort(items, new ZIndexComparator());

        // childIndex counts the views placed so far in this pass; lastViewIndex becomes 1 at the
        // first existing view found at a different child position.
        int childIndex = 0;
        int lastViewIndex = 0;

        for(int i = 0; i < items.size(); ++i) {
            Item item = items.get(i);
            // Holds the view cached by an earlier pass, or null if none was cached.
            View v = (View) containerView.get(item);
            boolean vis = isVisibleFor(state, item.visibility);
            // Hidden items are detached but keep their cached view, so they reappear without being
            // rebuilt, and they do not advance childIndex.
            if (!vis) {
                ViewUtils.removeFromParent(v);
                continue;
            }

            // A view is built only when none is cached. The ordinal of the content type picks the
            // kind, and a missing payload for that kind leaves v null, so the item is skipped.
            if (v == null) {
                ItemContent content = item.content;

                switch (ActionType.ordinal(content.type)) {
                    case 0: {
                        TextContent content_1 = content.text;
                        if (content_1 == null) {
                            break;
                        }
                        // Each "<br>" in the text becomes a newline in the TextView.
                        String text = content_1.text.replace("<br>", "\n");

                        int texAlign;
                        int gravity = content_1.gravity;
                        // Gravity ordinals 0, 1 and 2 map to centre, start and end; any other
                        // value throws.
                        switch (ActionType.ordinal(gravity)) {
                            case 0:
                                texAlign = Gravity.CENTER;
                                break;
                            case 1:
                                texAlign = Gravity.START;
                                break;
                            case 2:
                                texAlign = Gravity.END;
                                break;
                            default:
                                throw new RuntimeException("Unsupported gravity "
                                        .concat(gravity != 1
                                        ? gravity != 2 ? gravity != 3 ? "null" : "END" : "START" : "CENTER"));
                        }

                        Context ctx = context;
                        TextView tv = new TextView(ctx);
                        tv.setText(text);
                        tv.setTextColor(ViewUtils.parseColor(content_1.textColor));

                        if (content_1.bold) {
                            tv.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                        // The background is a rounded rectangle of radius 5 px in the background
                        // colour, with a 1 px stroke in the text colour when bordered.
                        GradientDrawable d = new GradientDrawable();
                        d.setColor(ViewUtils.parseColor(content_1.backgroundColor));
                        d.setCornerRadius(5.0f);
                        if (content_1.bordered) {
                            d.setStroke(1, ViewUtils.parseColor(content_1.textColor));
                        }

                        tv.setBackground(d);
                        tv.setGravity(texAlign);
                        v = tv;
                        break;
                    }
                    case 1: {
                        CreativeKey image = content.image;
                        if (image == null) {
                            break;
                        }
                        CreativeImageView imageView = resources.imageLoader.createImageView(context, image);
                        v = imageView;
                        // FIT_XY stretches the image to the item's scaled box without keeping its
                        // aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        break;
                    }
                    case 2:
                        // The video template is used only after addToContainer has made it a child
                        // of the overlay; before that, this item gets no view.
                        if (template.getParent() == container) {
                            v = template;
                        } else {
                            v = null;
                        }
                        break;
                    case 3: {
                        HtmlContent htmlContent = content.html;
                        if (htmlContent == null) {
                            break;
                        }

                        // The HTML item becomes a WebView loading a page whose viewport width is
                        // the content's viewportWidth, with body margin and padding set to zero.
                        WebView webView = new WebView(context);
                        ResourceStore store = resources.resourceStore;
                        StringBuilder builder = new StringBuilder("<html><head><meta charset='utf-8' />")
                                .append(
                                        String.format("<meta name='viewport' content='width=%dpx' />",
                                                Integer.valueOf(htmlContent.viewportWidth))
                                ).append("</head><body style='margin:0;padding:0'>");
                        String html = htmlContent.body;
                        List keys = htmlContent.resourceKeys;
                        // A resource key's "{{resource:" + subtitle + "}}" placeholder is replaced
                        // only when the store has an entry for the key that is downloaded and not
                        // cancelled, checked under the entry's lock; all other placeholders stay
                        // in the page as written.
                        if (keys != null) {
                            for (CreativeKey key : (List<CreativeKey>) keys) {
                                ResourceEntry entry = (ResourceEntry) store.entries.get(key);
                                if (entry != null) {
                                    boolean ready;
                                    synchronized (entry.lock) {
                                        ready = !entry.cancelled && entry.downloaded;
                                    }
                                    if (ready) {
                                        // point the placeholder at the locally stored file
                                        StoredFile file = entry.file;
                                        StorageDirectory directory = file.directory;
                                        String absolutePath = new File(directory.root, file.fileName).getAbsolutePath();
                                        html = html.replace(
                                                BuilderUtil.appendAll(
                                                        new StringBuilder("{{resource:"),
                                                        key.subtitle,
                                                        "}}"
                                                ),
                                                "file://" + absolutePath
                                        );
                                    }
                                }
                            }
                        }

                        String webTemplate = BuilderUtil.appendAll(builder, html, "</body></html>");
                        WebSettings s_2 = webView.getSettings();
                        // JavaScript is on, and the wide viewport with overview mode fits the page
                        // to its declared viewport width, with zoom off.
                        s_2.setJavaScriptEnabled(true);
                        s_2.setUseWideViewPort(true);
                        s_2.setLoadWithOverviewMode(true);
                        s_2.setSupportZoom(false);
                        webView.setBackgroundColor(-1);
                        webView.setScrollBarStyle(0);
                        // The view stays GONE with a white background while its client and content
                        // are set, then becomes VISIBLE and transparent at the end; layer type 1
                        // selects software rendering.
                        webView.setVisibility(8);
                        webView.setLayerType(1, null);

                        webView.setOnLongClickListener(new WebLongClickListener());
                        // The web client receives this renderer.
                        webView.setWebViewClient(new OverlayWebViewClient(this));
                        webView.loadDataWithBaseURL("", webTemplate, "text/html", "UTF-8", "");

                        webView.setVerticalScrollBarEnabled(false);
                        webView.setHorizontalScrollBarEnabled(false);
                        webView.setBackgroundColor(0);
                        webView.setVisibility(0);
                        v = webView;
                        break;
                    }
                    case 4:
                        if (content.sequence == null) {
                            break;
                        }
                        // The sequence view loads its frames through the same image loader used by
                        // image items.
                        v = new ImageSequenceView(context, resources.imageLoader, content.sequence);
                        break;
                    case 5:
                        if (content.widget == null) {
                            break;
                        }
                        v = new ActionView(context, content.widget, eventSink);
                        break;
                    // Case 6 shows the image named by the settings imageKey of the shared
                    // resources, and nothing when that key is null.
                    case 6: {
                        AdResources res = resources;
                        CreativeKey k = res.settings.imageKey;
                        if (k == null) {
                            break;
                        }
                        v = res.imageLoader.createImageView(context, k);
                        break;
                    }
                }

                // Views are cached and registered with the tracker only when the raw content type
                // is not 3, so views of that type are not cached and are built again on a later
                // pass.
                if (v != null && item.content.type != 3) {
                    containerView.put(item, v);
                    ViewTracker tracker = viewTracker;
                    // Under the tracker lock, the registry's current views are collected first, so
                    // the same view is never registered twice; the WeakReference keeps the
                    // registry from holding the view alive.
                    synchronized (tracker.lock) {
                        ObserverRegistry registry = tracker.registry;
                        HashSet set = new HashSet();
                        registry.collectViews(set);
                        if (!set.contains(v)) {
                            tracker.registry.references.add(new WeakReference(v));
                        }
                    }
                }
            }

            if (v != null) {

                ItemContent c_22 = item.content;
                // Sizes and margins use integer arithmetic, multiplying before dividing and
                // truncating the result. For example, item x 90 on a 360-wide layout in a 1080 px
                // container gives a left margin of 270.
                int childWidth = item.width * width / l.width;

                    // When the raw content type is 1, the view is treated as a TextView, and a set
                    // fontSize is scaled like the width and applied in pixels (unit 0): fontSize
                    // 20, layout width 360 and a 1080 px container give 60 px. A null text skips
                    // the item without advancing childIndex.
                    if (c_22.type == 1) {
                        TextView tv = (TextView) v;
                        TextContent text = c_22.text;
                        if (text == null) {
                            continue;
                        }
                        Integer fontSize = text.fontSize;
                        Float size;
                        if (fontSize != null) {
                            size = (float) fontSize.intValue() * width / l.width;
                        } else {
                            size = null;
                        }
                        if (size != null) {
                            tv.setTextSize(0, size.floatValue());
                        }
                    }

                int childHeight = item.height * height / l.height;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(childWidth, childHeight);
                layoutParams.leftMargin = item.x * width / l.width;
                layoutParams.topMargin = item.y * height / l.height;

                boolean needsAdd;

                // Views whose raw content type is 3 are never added here; they always go to the
                // branch that updates an existing view's params.
                if (c_22.type == 3) {
                    needsAdd = false;

                } else {
                    needsAdd = v.getParent() != container;

                }

                // New views are appended at the end, which keeps ascending zIndex order because
                // items are visited in sorted order.
                if (needsAdd) {
                    container.addView(v, layoutParams);
                } else {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    FrameLayout.LayoutParams params1 = layoutParams;
                    // Params are replaced only when size or margins changed, which avoids needless
                    // relayout requests.
                    boolean viewLayoutParamsChanged = params1.width != params.width
                            || params1.height != params.height
                            || params1.leftMargin != params.leftMargin
                            || params1.topMargin != params.topMargin;

                    if (viewLayoutParamsChanged) {
                        v.setLayoutParams(layoutParams);
                    }

                    // The first existing view whose child index differs from childIndex starts the
                    // reordering that follows.
                    if (lastViewIndex == 0 && container.indexOfChild(v) != childIndex) {
                        lastViewIndex = 1;
                    }
                    // once a view is at an incorrect zIndex, every following view is brought to the front
                    if (lastViewIndex != 0) {
                        container.bringChildToFront(v);
                    }
                }

                // Only views that are actually shown advance childIndex.
                ++childIndex;
            }
        }
    }
}
