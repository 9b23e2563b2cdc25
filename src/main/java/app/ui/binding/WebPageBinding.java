/*
 * Holds a web page screen: a ConstraintLayout root, a SwipeRefreshLayout, a ToolbarSettingCustom
 * toolbar and a WebView. The constructor takes the refresh layout before the toolbar and the
 * WebView, and only stores the references it is given.
 */
package app.ui.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class WebPageBinding {
  @NonNull
  public final SwipeRefreshLayout mainSwipeRefresh;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarSettingCustom toolbar;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout mainSwipeRefresh, @NonNull ToolbarSettingCustom toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.mainSwipeRefresh = mainSwipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

}
