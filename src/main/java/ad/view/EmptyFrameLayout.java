/*
 * A FrameLayout subclass that adds nothing beyond its context-only constructor.
 */
package ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public final class EmptyFrameLayout extends FrameLayout {

    public EmptyFrameLayout(Context context) {
        super(context);
    }

}
