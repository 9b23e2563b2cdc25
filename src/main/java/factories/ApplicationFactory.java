/*
 * Reads the application from the shared module's provider on each get call, passes it to n9.d_2.a,
 * then returns it.
 */
package factories;

import android.app.Application;

public final class ApplicationFactory implements n9.e_2<Application> {
  public final ComponentModule module;

  public ApplicationFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    Application application = module.application.get();
    n9.d_2.a(application);
    return application;
  }
}
