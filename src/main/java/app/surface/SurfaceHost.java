package app.surface;

import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.syc.zb.lud;

public interface SurfaceHost {
    void setListener(lud listener);

    SurfaceHolder getHolder();

    void setVisibility(int visibility);

    View getView();

    void setViewSize(int width, int height);

    interface WindowVisibilityListener {}
}
