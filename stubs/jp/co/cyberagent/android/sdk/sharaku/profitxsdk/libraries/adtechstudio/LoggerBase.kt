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

        /** Logs at the given android.util.Log priority; params, when given, fill the message as a format. */
        @JvmStatic
        fun execute(priority: Int, method: String, message: String, vararg params: Any) {
            Log.println(priority, TAG, method + " " + if (params.isEmpty()) message else String.format(message, *params))
        }
    }
}
