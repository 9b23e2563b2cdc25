package ad.view;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Swallows the loss of any WebView renderer. Once this returns true, the WebView whose renderer
 * died can no longer render.
 */
public final class WebViewCrashHandlerClient extends WebViewClient {

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The WebView cannot be used once its renderer is gone, so detach and destroy it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
        // Report the render process loss as handled so the app process is not killed.
        return true;
    }

}
