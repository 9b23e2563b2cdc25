/*
 * Returns N0.p_2 of its argument cast to Int; other types throw.
 */
package app.text

class IntWrapperLambda : (Any?) -> Any? {
    override fun invoke(param: Any?): Any {
        return N0.p_2(param as Int)
    }
}
