/*
 * Returns the value of the module's blockingExecutor provider, not its executor one, after passing
 * it to n9.d_2.a.
 */
package factories;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements n9.e_2<Executor> {
  public final ComponentModule module;

  public ExecutorFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    Executor executor = module.blockingExecutor.get();
    n9.d_2.a(executor);
    return executor;
  }
}
