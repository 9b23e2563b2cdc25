/*
 * Kind 0 rebuilds a LinkSpec.Address from a list holding a url and a saved style; any other kind
 * sets fields d and c of a Kc.d_2 to true and returns Unit.
 */
package app.text

class JsonConfigLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val pair = arg as List<Any?>
                val url = (pair[0] as String?)!!
                val second = pair[1]
                var two: LinkStyleSet? = null
                // Both false and null mean no style; a null url at index 0 has already thrown
                // above.
                if (second != false && second != null) {
                    two = (TextSavers.LinkStyleSetSaver.b as (Any) -> Any?).invoke(second) as LinkStyleSet?
                }
                return LinkSpec.Address(
                    url,
                    two,
                )
            }
            else -> {
                val builder = arg as Kc.d_2
                builder.d = true
                builder.c = true
                return Unit
            }

        }
    }
}
