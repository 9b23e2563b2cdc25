/*
 * Exposes the component's configurationProvider as a p9.d_2 and throws NullPointerException
 * instead of returning null.
 */
package dependencies;

import q9.a_2;

public final class ConfigurationProvider implements p9.d_2 {
    public final AppComponent component;

    public ConfigurationProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        a_2 regularUiConfiguration = this.component.configurationProvider.get();
        // The check runs on every get call, so callers never receive null.
        if (regularUiConfiguration != null) {
            return regularUiConfiguration;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
}
