/*
 * Hands out the module's apiKey provider value, passing it to n9.d_2.a before returning it.
 */
package factories;

public final class ApiKeyFactory implements n9.e_2<sb.a_2<String>> {
  public final ComponentModule module;

  public ApiKeyFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public sb.a_2<java.lang.String> get() {
    sb.a_2<String> apiKey = module.apiKey.get();
    n9.d_2.a(apiKey);
    return apiKey;
  }
}
