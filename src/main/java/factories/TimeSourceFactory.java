/*
 * Returns the module's timeSource provider value, which shares sharedState with the scheduler,
 * after passing it to n9.d_2.a.
 */
package factories;

public final class TimeSourceFactory implements n9.e_2<w9.f_2> {
  public final ComponentModule module;

  public TimeSourceFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public w9.f_2 get() {
    w9.f_2 timeSource = module.timeSource.get();
    n9.d_2.a(timeSource);
    return timeSource;
  }
}
