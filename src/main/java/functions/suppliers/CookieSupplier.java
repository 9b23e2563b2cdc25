/*
 * No-argument supplier with no target. Kind 0 returns the result of Cookie.b, and every other kind
 * returns the result of dp.a, called again on each invoke.
 */
package functions.suppliers;

import com.inmobi.media.dp;

import functions.NoArgFunction;

import io.ktor.http.Cookie;

public final class CookieSupplier implements NoArgFunction {
    public final int kind;

    public CookieSupplier(int kind) {
        this.kind = kind;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Cookie.b();
            default:
                return dp.a();
        }
    }
}
