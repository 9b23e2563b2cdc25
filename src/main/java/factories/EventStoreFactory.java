/*
 * Returns the event store from the module's provider, built from the stream module, after passing
 * it to n9.d_2.a.
 */
package factories;

import w9.I_2;

public final class EventStoreFactory implements n9.e_2<I_2> {
  public final ComponentModule module;

  public EventStoreFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public I_2 get() {
    I_2 eventStore = module.eventStore.get();
    n9.d_2.a(eventStore);
    return eventStore;
  }
}
