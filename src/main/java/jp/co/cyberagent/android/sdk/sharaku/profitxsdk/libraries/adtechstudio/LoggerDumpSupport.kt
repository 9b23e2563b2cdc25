/*
 * Writes readable dumps of common Android, JSON and Java values to the log through a family of
 * vardump overloads. Every overload formats its value and ends in one of the two string overloads,
 * which pass 5 and the name "vardump" to execute from LoggerBase. Most nullable overloads log a
 * "... is null." line instead of throwing. Collections and arrays are dumped one element per call,
 * so each element becomes its own log line.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.location.Location
import android.net.Uri
import android.view.MotionEvent
import android.view.View

import java.io.InputStream

import org.json.JSONArray
import org.json.JSONObject

open class LoggerDumpSupport : LoggerBase() {

    companion object {
        /**
         * Each pair is logged as 'key'=>'value', with a null key or value printed as the text
         * null.
         */
        fun vardump(dict: HashMap<*, *>?) {
            if (dict == null) {
                vardump("HashMap is null.")
                return
            }
            for ((key, value) in dict) {
                vardump("'%s'=>'%s'", key ?: "null", value ?: "null")
            }
        }

        /**
         * A null array logs nothing, while each null element logs "HashMap is null." through the
         * single-map overload.
         */
        fun vardump(vars: Array<HashMap<*, *>?>?) {
            vars?.forEach { dict -> vardump(dict) }
        }

        /**
         * Strings, Points and Camera.Size get their own formats. Every other element goes to
         * vardump(Any?), chosen at compile time because vars[i] is typed Any?, so a null element
         * logs "Object is null."
         */
        fun vardump(vars: List<*>?) {
            if (vars == null) {
                vardump("List is null.")
                return
            }
            val size = vars.size
            for (i in 0 until size) {
                if (vars[i] is String) {
                    val str: String = vars[i] as String
                    vardump(str)
                } else if (vars[i] is Point) {
                    vardump(
                        "( %d, %d )",
                        (vars[i] as Point).x,
                        (vars[i] as Point).y
                    )
                } else if (vars[i] is Camera.Size) {
                    vardump(
                        "width is '%d', height is '%d'.",
                        (vars[i] as Camera.Size).width,
                        (vars[i] as Camera.Size).height
                    )
                } else {
                    vardump(vars[i])
                }
            }
        }

        /**
         * Each element is logged with its index, e.g. ["a", "b"] gives '0' => 'a' and then '1' =>
         * 'b'.
         */
        fun vardump(vars: Array<String>) {
            val size = vars.size
            for (i in 0 until size) {
                vardump(String.format("'%d' => '%s'", i, vars[i]))
            }
        }

        /**
         * The params are handed on to execute together with the format string, so each placeholder
         * in format needs a matching param.
         */
        fun vardump(format: String, vararg params: Any) {
            execute(5, "vardump", format, *params)
        }

        fun vardump(message: String) {
            execute(5, "vardump", message)
        }

        // Viewの情報をダンプする。
        fun vardump(view: View?) {
            if (view == null) {
                vardump("View is null.")
                return
            }
            vardump("view is '%s', tag is '%s'.", view.toString(), view.tag ?: "null")
        }

        // MotionEventの情報をダンプする。
        fun vardump(e: MotionEvent) {
            var str = ""

            // Only UP, MOVE and DOWN are named; any other action, such as ACTION_CANCEL, leaves
            // str empty and logs getAction = ''.
            when (e.action) {
                MotionEvent.ACTION_UP -> {
                    str = "ACTION_UP"
                }
                MotionEvent.ACTION_MOVE -> {
                    str = "ACTION_MOVE"
                }
                MotionEvent.ACTION_DOWN -> {
                    str = "ACTION_DOWN"
                }
            }

            vardump("getAction = '%s'", str)
            vardump("( getX(), getY() ) = ( %.2f, %.2f )", e.x, e.y)
        }

        // JSONObjectの情報をダンプする。
        fun vardump(json: JSONObject) {
            // toString(2) indents nested levels by two spaces; a JSONException it throws is caught
            // and logged as a failure.
            try {
                vardump(json.toString(2))
            } catch (e: Exception) {
                vardump("json toString failed.")
            }
        }

        // JSONArrayの情報をダンプする。
        fun vardump(json: JSONArray) {
            try {
                vardump(json.toString(2))
            } catch (e: Exception) {
                vardump("json toString failed.")
            }
        }

        // StackTraceElementの情報をダンプする。
        fun vardump(stacks: Array<StackTraceElement>?) {
            if (stacks == null) {
                vardump("StackTraceElement[] is null.")
                return
            }
            // Only each frame's class name is logged, not its method name or line.
            for (stack in stacks) {
                vardump("%s", stack.className)
            }
        }

        // InputStreamの文字列情報をダンプする。
        fun vardump(inputStream: InputStream) {
            // Only one read of at most 65535 bytes is dumped, so longer content is cut off. At end
            // of stream read returns -1, the String constructor then throws, and the failure line
            // is logged.
            val buffer = ByteArray(65535)
            try {
                val bufferSize: Int = inputStream.read(buffer)
                val str = String(buffer, 0, bufferSize, Charsets.UTF_8)
                vardump(str)
            } catch (e: Exception) {
                vardump("failed to read from InputStream.")
            }
        }

        // Uriの情報をダンプする。
        fun vardump(uri: Uri?) {
            if (uri == null) {
                vardump("Uri is null.")
                return
            }
            // The path line is skipped when getPath is null, as for an opaque URI like mailto:x,
            // but toString is logged every time.
            val path = uri.path
            if (path != null) {
                vardump("getPath() is '%s'.", path)
            }
            vardump("toString() is '%s'.", uri.toString())
        }

        // Pointの情報をダンプする。
        fun vardump(point: Point?) {
            if (point == null) {
                vardump("Point is null.")
                return
            }
            vardump("( %d, %d )", point.x, point.y)
        }

        // PointFの情報をダンプする。
        fun vardump(point: PointF?) {
            if (point == null) {
                vardump("Point is null.")
                return
            }
            // Coordinates are printed with two decimals, e.g. 1.005f shows as 1.00 or 1.01
            // depending on float rounding.
            vardump("( %.2f, %.2f )", point.x, point.y)
        }

        // Rectの情報をダンプする。
        fun vardump(rect: Rect?) {
            if (rect == null) {
                vardump("Rect is null.")
                return
            }
            vardump("( %d, %d, %d, %d )", rect.left, rect.top, rect.right, rect.bottom)
        }

        // RectFの情報をダンプする。
        fun vardump(rect: RectF?) {
            if (rect == null) {
                vardump("Rect is null.")
                return
            }
            // %f prints six decimals, so 1.5f appears as 1.500000.
            vardump("( %f, %f, %f, %f )", rect.left, rect.top, rect.right, rect.bottom)
        }

        // Locationの情報をダンプする。
        fun vardump(location: Location?) {
            if (location == null) {
                vardump("Location is null.")
                return
            }
            // Coordinates go through toString, which keeps full double precision; time is
            // Location's UTC time in milliseconds since the epoch.
            vardump(
                java.lang.String.format(
                    "latitude is '%s', longitude is '%s', time is '%s'.",
                    location.latitude.toString(),
                    location.longitude.toString(),
                    location.time.toString()
                )
            )
        }

        // intの情報をダンプする。
        fun vardump(value: Int) {
            // The Int is boxed into the vararg, and %d formats it.
            vardump("%d", value)
        }

        // longの情報をダンプする。
        fun vardump(value: Long) {
            vardump("%d", value)
        }

        // Objectの情報をダンプする。
        fun vardump(obj: Any?) {
            if (obj == null) {
                vardump("Object is null.")
                return
            }
            vardump(obj.toString())
        }

        // Matrixの情報をダンプする。
        fun vardump(matrix: Matrix?) {
            if (matrix == null) {
                vardump("Matrix is null.")
                return
            }
            // toShortString gives a compact form of the matrix's nine values.
            vardump(matrix.toShortString())
        }
    }
}
