/*
 * Returns the module's scheduler provider value, which shares sharedState with the time source,
 * after passing it to n9.d_2.a.
 */
package factories;

import w9.c0_2;

public final class SchedulerFactory implements n9.e_2<c0_2> {
  public final ComponentModule module;

  public SchedulerFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public c0_2 get() {
    c0_2 scheduler = module.scheduler.get();
    n9.d_2.a(scheduler);
    return scheduler;
  }
}
