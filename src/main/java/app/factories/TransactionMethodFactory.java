/*
 * Builds one of several values on demand, chosen by the kind fixed at construction. Kind 0
 * resolves a lazily held Method, takes its declared return type and looks up a four-argument
 * beginTransaction on that type. It returns null when the Method is null or any reflective step
 * throws, so callers must treat null as unsupported. Kind 1 and the default kind construct values
 * from other components.
 */
package app.factories;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.moloco.sdk.internal.services.analytics.b_2;
import com.moloco.sdk.internal.z_2;
import com.moloco.sdk.service_locator.C_2;
import com.moloco.sdk.service_locator.w_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.J_2;

import functions.NoArgFunction;

import java.lang.reflect.Method;

import runtime.LazyValue;

public final class TransactionMethodFactory implements NoArgFunction {
    public final int kind;

    public TransactionMethodFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                try {
                    // Reading the lazy holder computes its value on first use; a null Method ends
                    // the lookup with null instead of an exception.
                    Method method = (Method) ((LazyValue) AddRouletteAdapter.threadSessionMethod).getValue();
                    if (method == null) {
                        return null;
                    }
                    // The lookup searches the Method's declared return type; if that type has no
                    // matching beginTransaction, NoSuchMethodException is caught below and null is
                    // returned.
                    Class<?> returnType = method.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the thread session
                    Class cls = Integer.TYPE;
                    return returnType.getDeclaredMethod("beginTransaction", new Class[]{cls, SQLiteTransactionListener.class, cls, CancellationSignal.class});
                } catch (Throwable unused) {
                    return null;
                }
            case 1:
                return new J_2(new z_2(0), 6);
            // Any kind other than 0 or 1 takes this branch.
            default:
                return new b_2(w_2.b(), C_2.a(),
                        (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.b_2) C_2.c.getValue());
        }
    }
}
