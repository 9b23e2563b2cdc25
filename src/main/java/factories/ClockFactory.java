/*
 * Hands out the module's clock provider value after passing it to n9.d_2.a.
 */
package factories;

public final class ClockFactory implements n9.e_2<Da.c_2> {
  public final ComponentModule module;

  public ClockFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public Da.c_2 get() {
    Da.c_2 clock = module.clock.get();
    n9.d_2.a(clock);
    return clock;
  }
}
