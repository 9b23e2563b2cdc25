/*
 * Returns the value of the module's executor provider, not its blockingExecutor one, after passing
 * it to n9.d_2.a.
 */
package factories;

import java.util.concurrent.Executor;

public final class BlockingExecutorFactory implements n9.e_2<Executor> {
  public final ComponentModule module;

  public BlockingExecutorFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    Executor executor = module.executor.get();
    n9.d_2.a(executor);
    return executor;
  }
}
