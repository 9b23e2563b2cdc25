/*
 * Builds one of several values on demand, chosen by the kind fixed at construction, so a single
 * class can back several lazily created values. Kind 0 returns a reflective handle to
 * SQLiteDatabase.getThreadSession, or null if the lookup fails. Kind 1 returns the Kotlin unit
 * singleton, kind 2 the result of a static call, and every other kind builds a service from an
 * application context.
 */
package app.factories;

import runtime.KotlinUnit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.moloco.sdk.internal.android_context.b_2;
import com.moloco.sdk.internal.ortb.model.u_2;
import com.moloco.sdk.internal.services.n_2;

import functions.NoArgFunction;

import java.lang.reflect.Method;

public final class DatabaseServiceFactory implements NoArgFunction {
    public final int kind;

    public DatabaseServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Hidden SQLiteDatabase API, looked up reflectively; null when unavailable
                try {
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    // Making the Method accessible lets callers invoke it even though it is not a
                    // public API.
                    method.setAccessible(true);
                    return method;
                } catch (Throwable unused) {
                    return null;
                }
            case 1:
                return KotlinUnit.INSTANCE;
            case 2:
                return u_2.b();
            // The default branch covers every kind other than 0 to 2, including negative values.
            default:
                Context context = b_2.a(null);
                return new n_2(context, new com.moloco.sdk.acm.recorder.b_2(null));
        }
    }
}
