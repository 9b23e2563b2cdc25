/*
 * Hands out the module's storage provider value, built from the storage module and config, after
 * n9.d_2.a.
 */
package factories;

public final class StorageFactory implements n9.e_2<w9.b_2> {
  public final ComponentModule module;

  public StorageFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public w9.b_2 get() {
    w9.b_2 storage = module.storage.get();
    n9.d_2.a(storage);
    return storage;
  }
}
