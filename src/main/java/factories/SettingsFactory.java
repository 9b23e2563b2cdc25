/*
 * Returns the settings from the module's provider, which is built on the application provider,
 * after n9.d_2.a.
 */
package factories;

import w9.M_2;

public final class SettingsFactory implements n9.e_2<M_2> {
  public final ComponentModule module;

  public SettingsFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public M_2 get() {
    M_2 settings = module.settings.get();
    n9.d_2.a(settings);
    return settings;
  }
}
