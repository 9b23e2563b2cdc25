package app.text

import analytics.SearchMode
import app.spin.SpinType
import app.spin.SpinWrapper
import com.inmobi.media.Fi
import com.inmobi.media.xi

class MixedLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val pair = arg as List<Any>
                // Both entries must be non-null ints; negative values reach packRange's check.
                val start = (pair[0] as Int?)!!
                val end = (pair[1] as Int?)!!
                return TextRange(
                    TextRangeUtils.packRange(start, end)
                )
            }
            1 -> {
                return xi.a(arg as Fi)
            }
            else -> {
                val settings = (arg as SpinWrapper).settings
                // False only when enabled is not true, mode is neither RANDOM nor NONE, and type
                // is TypeFunny.
                return settings.enabled == true ||
                        settings.mode == SearchMode.RANDOM ||
                        settings.mode == SearchMode.NONE ||
                        settings.type != SpinType.TypeFunny
            }
        }
    }
}
