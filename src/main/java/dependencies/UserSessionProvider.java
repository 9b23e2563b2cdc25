/*
 * Exposes the component's userSessionProvider as a p9.d_2 and throws NullPointerException instead
 * of returning null.
 */
package dependencies;

import q9.j_2;

public final class UserSessionProvider implements p9.d_2 {
    public final AppComponent component;

    public UserSessionProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        j_2 onlyWhiteBalance = this.component.userSessionProvider.get();
        // The check runs on every get call, so callers never receive null.
        if (onlyWhiteBalance != null) {
            return onlyWhiteBalance;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
}
