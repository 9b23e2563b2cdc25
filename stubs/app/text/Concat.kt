// Stand-in for the Five SDK's string helper (absent here), written from monitor/ThreadPool: the prefix followed by the number.
package app.text

object Concat {
    @JvmStatic
    fun withNumber(number: Int, prefix: String): String = prefix + number
}
