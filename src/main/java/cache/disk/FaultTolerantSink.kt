/*
 * Sink wrapper that catches IOException from close, flush and write. It marks itself failed and
 * passes each caught error to onError instead of throwing.
 */
package cache.disk

import ad.K_2
import ad.g_2
import ad.p_2

import java.io.IOException

internal class FaultTolerantSink(
  delegate: K_2,
  val onError: ErrorFlagSetter,
) : p_2(delegate) {

  var failed = false

  override fun close() {
    try {
      super.close()
    } catch (error: IOException) {
      failed = true
      onError(error)
    }
  }

  override fun flush() {
    try {
      super.flush()
    } catch (error: IOException) {
      failed = true
      onError(error)
    }
  }

  override fun m(source: g_2, byteCount: Long) {
    // After the first failure, writes skip byteCount bytes of the source without writing them. The
    // caller's buffer still drains, and no further exception is raised.
    if (failed) {
      source.skip(byteCount)
      return
    }
    try {
      super.m(source, byteCount)
    } catch (error: IOException) {
      failed = true
      onError(error)
    }
  }
}
