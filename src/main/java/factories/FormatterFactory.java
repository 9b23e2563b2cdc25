/*
 * Hands out the module's messageFactory provider value, built from the two schedulers and the
 * singleThreadExecutor provider, after n9.d_2.a.
 */
package factories;

import w9.e0_2;

public final class FormatterFactory implements n9.e_2<e0_2> {
  public final ComponentModule module;

  public FormatterFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public e0_2 get() {
    e0_2 messageFactory = module.messageFactory.get();
    n9.d_2.a(messageFactory);
    return messageFactory;
  }
}
