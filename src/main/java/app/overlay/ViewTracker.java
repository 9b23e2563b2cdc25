package app.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import checks.Checks;
import emoji.EmojiDelegate;
import emoji.EmojiWatcher;
import emoji.KeyListenerWrapper;
import res.Styleable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Depending on the constructor, holds progress listeners with the current state,
 * an EditText with emoji support, or a map that is later exposed unmodifiable.
 */
public final class ViewTracker {

    /**
     * The types of target and state depend on the constructor used. Each method casts them for one
     * mode, so calling a method belonging to another mode throws ClassCastException.
     */
    public final Object target;
    public Object state;

    public ViewTracker(ProgressState state) {
        target = new ArrayList<>();
        this.state = state;
    }

    public void updateState(ProgressState state) {
        // Listeners run only when the new state differs by equals, so repeating an unchanged state
        // causes no callbacks or relayout.
        if (!((ProgressState)this.state).equals(state)) {
            this.state = state;
            for (ConditionalInvoker listener : (ArrayList<ConditionalInvoker>)target) {
                // Each listener must be an AddRouletteAdapter. Its state is set before its
                // ProgressListener items are notified, so they read the new value, and it is then
                // laid out with the view's current size.
                AddRouletteAdapter adapter = (AddRouletteAdapter)listener;
                adapter.state = state;
                Iterator it = adapter.items.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry _entry = (Map.Entry)it.next();
                    if (_entry.getValue() instanceof ProgressListener) {
                        ((ProgressListener)_entry.getValue()).onChanged(adapter.state);
                    }
                }
                View view = adapter.view;
                adapter.layoutItems(view.getWidth(), view.getHeight());
            }
        }
    }

    /**
     * Wraps the given {@link KeyListener}. {@link NumberKeyListener} instances and listeners
     * that are already wrapped are returned unchanged.
     *
     * @param keyListener KeyListener instance to wrap
     * @return wrapped KeyListener
     */
    public KeyListener wrapKeyListener(final KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            if (keyListener instanceof KeyListenerWrapper) {
                return keyListener;
            }
            // A null listener yields null.
            if (keyListener == null) {
                return null;
            }
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new KeyListenerWrapper(keyListener);
        }
        return keyListener;
    }

    /**
     * Returns an unmodifiable copy of the map, created on the first call.
     */
    public synchronized Map getMap() {
        // Synchronized so concurrent first calls create only one copy. The copy is a snapshot, so
        // later changes to the map are not seen.
        if (((Map)state) == null) {
            state = Collections.unmodifiableMap(new HashMap((HashMap) target));
        }
        return (Map)state;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        final Context context = ((EditText) target).getContext();
        final TypedArray array = context.obtainStyledAttributes(attrs,
                Styleable.editText, defStyleAttr, 0);
        final boolean emojiReplaceStrategy;
        try {
            // When attribute 14 is absent, processing defaults to enabled. The array is recycled
            // in finally, even if reading throws.
            final boolean emojiReplaceStrategySet = array.hasValue(14);
            emojiReplaceStrategy = emojiReplaceStrategySet ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        setEmojiEnabled(emojiReplaceStrategy);
    }

    /**
     * Wraps the given InputConnection unless it is null or already wrapped.
     */
    public N1.c_2 onCreateInputConnection(final InputConnection ic,
                                          final EditorInfo outAttrs) {
        final EmojiDelegate delegate = ((EmojiDelegate)state);
        final InputConnection wrapped;
        if (ic == null) {
            wrapped = null;
        } else {
            EmojiDelegate.EmojiConfig config = delegate.config;
            if (ic instanceof N1.c_2) {
                wrapped = ic;
            } else {
                wrapped = new N1.c_2(config.context, ic, outAttrs);
            }
        }
        return (N1.c_2)wrapped;
    }

    /**
     * Enables or disables emoji processing within the EditText. When it becomes enabled,
     * the text is processed again with the current load state.
     *
     * @param enabled whether emojis are processed
     */
    public void setEmojiEnabled(final boolean enabled) {
        EmojiWatcher watcher = ((EmojiDelegate)state).config.watcher;
        // Setting the current value again does nothing.
        if (watcher.enabled != enabled) {
            // Unregister the pending load callback before switching.
            if (watcher.loadCallback != null) {
                androidx.emoji2.text.c_2 emojiCompat = androidx.emoji2.text.c_2.a();
                EmojiWatcher.LoadCallback loadCallback = watcher.loadCallback;
                Checks.checkNotNull(loadCallback, "initCallback cannot be null");
                // The callback is removed while holding the write lock of that instance's
                // read-write lock.
                ReentrantReadWriteLock lock = emojiCompat.a;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    emojiCompat.b.remove(loadCallback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                // Re-enabling applies the current load state to the existing text.
                int loadState = androidx.emoji2.text.c_2.a().b();
                EmojiWatcher.applyLoadState(watcher.editText, loadState);
            }
        }
    }

    public ViewTracker(EditText editText) {
        target = editText;
        state = new EmojiDelegate(editText);
    }

    public ViewTracker() {
        // state stays null until the first getMap call.
        target = new HashMap<>();
    }
}
