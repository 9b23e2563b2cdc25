/*
 * Zero-argument function that defers a call to em.a. It passes parser, tagRef, config and valueRef
 * in that order, which is not the constructor order.
 */
package app.callbacks

import com.inmobi.media.em

import kotlin.jvm.internal.D_2

import org.xmlpull.v1.XmlPullParser

internal class ParserInvoker(
  private val parser: XmlPullParser,
  private val config: em,
  private val tagRef: D_2,
  private val valueRef: D_2,
) : () -> Any? {

  public override fun invoke(): Any? = em.a(
    parser,
    tagRef,
    config,
    valueRef,
  )
}
