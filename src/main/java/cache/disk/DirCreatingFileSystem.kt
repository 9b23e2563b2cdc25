/*
 * Wraps another file system and forwards calls to it, with three changes. Directory listings come
 * back sorted. Metadata whose c field is non-null is copied into a new n_2 with the same fields.
 * Opening a sink with h first creates each missing parent directory.
 */
package cache.disk

import ad.D_2
import ad.K_2
import ad.M_2
import ad.m
import ad.n_2
import ad.o_2
import ad.x_2

import java.io.IOException

internal class DirCreatingFileSystem(
  private val delegate: x_2,
) : o_2() {

  override fun a(path: D_2) {
    delegate.a(path)
  }

  override fun d(dir: D_2): List<D_2> {
    val it = delegate.d(dir)

    val list = mutableListOf<D_2>()

    for (element in it) {
      list.add(element)
    }

    // Sorting uses D_2's natural order, so callers get the same order whatever order the delegate
    // returns.
    list.sort()

    return list
  }

  override fun f(path: D_2): n_2? {
    val metadata = delegate.f(path) ?: return null

    val symlinkTarget = metadata.c ?: return metadata
    val extras = metadata.h
    return n_2(metadata.a, metadata.b, symlinkTarget, metadata.d, metadata.e, metadata.f, metadata.g, extras)
  }

  override fun g(file: D_2): m = delegate.g(file)

  @Throws(IOException::class)
  override fun h(file: D_2): K_2 {
    var parent = file.b()

    // Create any missing parent directories before opening the sink.
    if (parent != null) {
      val missing = ArrayDeque<D_2>()

      // Walking upward, each parent for which c returns false is pushed to the front. The deque
      // therefore runs from the outermost missing directory inward. For a/b/c/file, where c(a) is
      // true, the order is a/b then a/b/c, so each mkdir finds its parent already in place.
      while (parent != null && !c(parent)) {
        missing.addFirst(parent)
        parent = parent.b()
      }

      for (path in missing) {
        // A failed mkdir is accepted only when the delegate has metadata for the path and its b
        // flag is true. Otherwise an IOException is thrown, and the deeper directories are never
        // attempted.
        if (!path.e().mkdir()) {
          val metadata = delegate.f(path)

          if (metadata == null || !metadata.b) {
            throw IOException("failed to create directory: $path")
          }
        }
      }
    }
    return delegate.h(file)
  }

  override fun i(file: D_2): M_2 {
    return delegate.i(file)
  }

  fun j(source: D_2, target: D_2) {
    delegate.j(source, target)
  }

  override fun toString() = "${this::class.simpleName}($delegate)"
}
