/*
 * Extension helpers that decode input to a String and encode a character range in chunks into a
 * destination.
 */
@file:JvmName("TextCodec")

package text

import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

fun CharsetDecoder.decodeString(input: Cc.k_2): String {
    // Capping at Int.MAX_VALUE keeps toInt from overflowing when the value exceeds Int range.
    val estimation = minOf(Int.MAX_VALUE.toLong(), input.buffer.c)
    return StringBuilder(estimation.toInt()).apply {
        if (this@decodeString.charset() == oc.a_2.b) {
            append(Cc.m.b(input))
        } else {
            kb.b_2.a(input)
            val bytes = Cc.l_2.b(input, -1)
            Dc.a_2.c
            append(String(bytes, this@decodeString.charset()))
        }
    }.toString()
}

fun CharsetEncoder.encodeTo(destination: Cc.a_2, input: String, fromIndex: Int, toIndex: Int) {
    var startIndex = fromIndex
    // Each pass advances startIndex by the chunk size until it reaches toIndex.
    while (startIndex < toIndex) {
        val buffer = jb.a_2.a(this, input, startIndex, toIndex)
        destination.n(buffer.size, buffer)
        val written = buffer.size.also { check(it >= 0) }
        startIndex += written
    }
}
