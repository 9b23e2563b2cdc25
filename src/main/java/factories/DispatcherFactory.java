/*
 * Fetches the dispatcher from the module's provider on each call, passing it to n9.d_2.a first.
 */
package factories;

public final class DispatcherFactory implements n9.e_2<w9.j_2> {
  public final ComponentModule module;

  public DispatcherFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public w9.j_2 get() {
    w9.j_2 dispatcher = module.dispatcher.get();
    n9.d_2.a(dispatcher);
    return dispatcher;
  }
}
