// Stand-in for the ProFitX SDK's logger base (absent here), written from its callers: writes to android.util.Log.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio

import android.util.Log

open class LoggerBase {
    companion object {
        private const val TAG = "ProFitX"

        @JvmStatic
        fun error(clazz: Class<*>, method: String, message: String) {
            Log.e(TAG, clazz.simpleName + "#" + method + " " + message)
        }
    }
}
