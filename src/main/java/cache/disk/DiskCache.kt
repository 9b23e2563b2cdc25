/*
 * Disk cache built on a DiskJournal. Each string key goes through a SHA-256 digest before reaching
 * the journal. The journal's editors and snapshots are wrapped so that a snapshot exposes file 0
 * as metadata and file 1 as data. Switching between reading and writing an entry happens under the
 * journal's lock.
 */
package cache.disk

import ad.D_2
import ad.k_2
import ad.x_2
import yc.b_2

public class DiskCache(
  maxSize: Long,
  override val fileSystem: x_2,
  directory: D_2,
  coroutineContext: b_2,
) : Cache {

  private val journal = DiskJournal(
    maxSize = maxSize,
    fileSystem = fileSystem,
    directory = directory,
    coroutineContext = coroutineContext,
  )

  /**
   * Returns null whenever journal.edit returns null for the hashed key.
   */
  override fun openEditor(key: String): Editor? {
    val snapshot = journal.edit(k_2.a_2.c(key).c("SHA-256").e())
    if (snapshot != null) {
      return Editor(snapshot)
    }
    return null
  }

  override fun get(key: String): Snapshot? {
    val snapshot = journal.get(k_2.a_2.c(key).c("SHA-256").e())
    if (snapshot != null) {
      return Snapshot(snapshot)
    }
    return null
  }

  class Snapshot(
    private val snapshot: DiskJournal.JournalSnapshot,
  ) : Cache.Snapshot {
    override val metadata: D_2
      get() {
        // Both getters throw IllegalStateException once the snapshot is closed.
        check(!snapshot.closed) { "snapshot is closed" }
        return snapshot.entry.files.get(0)
      }

    override val data: D_2
      get() {
        check(!snapshot.closed) { "snapshot is closed" }
        return snapshot.entry.files[1]
      }

    override fun close() {
      snapshot.close()
    }

    override fun edit(): Editor? {
      // Under the journal lock, the snapshot is closed before an editor is requested for the same
      // key. The snapshot is closed even when edit returns null.
      synchronized(snapshot.journal) {
        snapshot.close()
        return snapshot.journal.edit(snapshot.entry.key)?.let { Editor(it) }
      }
    }
  }

  class Editor(
    private val entry: DiskJournal.JournalEditor,
  ) {
    val data: D_2
      get() = entry.file(1)

    fun commit(): Snapshot? {
      // Under the journal lock, complete is called with true and the same key is read back, so the
      // returned Snapshot shows the entry as committed. The result is null when the journal
      // returns none.
      synchronized(entry.journal) {
        entry.complete(true)
        return entry.journal.get(entry.entry.key)?.let { Snapshot(it) }
      }
    }
  }
}
