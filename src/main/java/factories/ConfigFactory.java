/*
 * Returns the config held by the module's provider, first passing it to n9.d_2.a.
 */
package factories;

public final class ConfigFactory implements n9.e_2<K8.a_2> {
  public final ComponentModule module;

  public ConfigFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public K8.a_2 get() {
    K8.a_2 config = module.config.get();
    n9.d_2.a(config);
    return config;
  }
}
