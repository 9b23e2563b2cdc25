/*
 * A WebView subclass that adds only a static int constant set to 0 and a context-only constructor.
 */
package ad.view;

import android.content.Context;
import android.webkit.WebView;

public final class CrashSafeWebView extends WebView {

    public static final int VERSION_CODE;

    static {
        VERSION_CODE = 0;
    }

    public CrashSafeWebView(Context context) {
        super(context);
    }

}
