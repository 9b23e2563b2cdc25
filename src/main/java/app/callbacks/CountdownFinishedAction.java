/*
 * No-argument function returning the result of the static F5_2.D(); it holds no state.
 */
package app.callbacks;

import com.inmobi.media.F5_2;

import functions.NoArgFunction;

public final class CountdownFinishedAction implements NoArgFunction {
    @Override // functions.NoArgFunction
    public final Object invoke() {
        return F5_2.D();
    }
}
