/*
 * Returns the transport from the module's provider, built over the client module and application,
 * after n9.d_2.a.
 */
package factories;

import w9.w_2;

public final class TransportFactory implements n9.e_2<w_2> {
  public final ComponentModule module;

  public TransportFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public w_2 get() {
    w_2 transport = module.transport.get();
    n9.d_2.a(transport);
    return transport;
  }
}
