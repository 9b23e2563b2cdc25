/*
 * Error callback that ignores the exception and sets hasError on its journal.
 */
package cache.disk

import java.io.IOException

internal class ErrorFlagSetter(
  val journal: DiskJournal,
) : (IOException) -> Unit {

  override fun invoke(p1: IOException) {
    journal.hasError = true
  }
}
