/*
 * RelativeLayout subclass that adds nothing beyond a constructor taking only a context.
 */
package ad.sdk;

import android.content.Context;
import android.widget.RelativeLayout;

public final class AdContainerLayout extends RelativeLayout {
    public AdContainerLayout(Context context) {
        super(context);
    }
}
