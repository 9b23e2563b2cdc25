// Stand-in for the Pangle SDK's error reporter (obfuscated name, absent here), written from app/surface/VideoTextureView: logs the throwable.
package com.bytedance.sdk.openadsdk.oty;

import android.util.Log;

public final class sya {
    private sya() {
    }

    public static void ycx(Throwable t, String a, String b, String c, int code) {
        Log.w("Pangle", "error " + code, t);
    }
}
