/*
 * Hands out the event recorder from the module's provider, which is built from the config module,
 * after n9.d_2.a.
 */
package factories;

public final class EventRecorderFactory implements n9.e_2<k9.d_2> {
  public final ComponentModule module;

  public EventRecorderFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public k9.d_2 get() {
    k9.d_2 eventRecorder = module.eventRecorder.get();
    n9.d_2.a(eventRecorder);
    return eventRecorder;
  }
}
