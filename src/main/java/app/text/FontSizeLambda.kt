package app.text

import analytics.SearchMode
import analytics.SpinMode as SpinWrapper

class FontSizeLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any {
        when (kind) {
            else -> {
                // True only for the RANDOM and NONE modes.
                return (param as SpinWrapper).settings.mode in listOf(
                    SearchMode.RANDOM,
                    SearchMode.NONE
                )
            }
        }
    }
}
