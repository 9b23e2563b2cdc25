/*
 * Installs a JVM-wide default uncaught-exception handler for crash detection. register hands a
 * RegisterHandler, r_2.a and the caller's continuation to h_2.f. The handler's body saves the
 * current default handler in previousHandler and replaces it with a CrashHandler built around this
 * service. Because previousHandler is checked first, a repeat call leaves an earlier installation
 * in place. register passes COROUTINE_SUSPENDED back when h_2.f returns it, and G_2.a otherwise.
 */
package com.moloco.sdk.internal.error.crash;

import Qb.G_2;
import Qb.s_2;

import Vb.e_2;

import Xb.i_2;

import fc.p_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rc.K_2;
import rc.c0_2;
import rc.h_2;

import wc.r_2;

public final class CrashDetectorServiceImpl implements CrashDetectorService {
    @NotNull
    public final CrashDependencies dependencies;
    /**
     * Null until registration. If the JVM had no default handler beforehand, it stays null after
     * registration, so a later register call installs another CrashHandler over the first.
     */
    @Nullable
    public Thread.UncaughtExceptionHandler previousHandler;

    public CrashDetectorServiceImpl(@NotNull CrashDependencies crashDependencies) {
        this.dependencies = crashDependencies;
    }

    @Override
    @Nullable
    public final Object register(@NotNull e_2<? super G_2> untilCancelled) {
        yc.c_2 scheduler = c0_2.a;
        @Xb.e_2(c = "com.moloco.sdk.internal.error.crash.CrashDetectorServiceImpl$register$2", f = "CrashDetectorService.kt", l = {}, m = "invokeSuspend")
        final class RegisterHandler extends i_2 implements p_2 {
            public RegisterHandler(e_2<? super RegisterHandler> untilCancelled) {
                super(2, (e_2) untilCancelled);
            }

            @Override
            @NotNull
            public final e_2<G_2> create(@Nullable Object obj, @NotNull e_2<?> continuation) {
                // Every create builds a new instance with the given continuation and ignores the
                // obj argument.
                return (e_2<G_2>) (e_2) new RegisterHandler((e_2) continuation);
            }

            @Override
            @Nullable
            public final Object invoke(Object scope, Object continuation) {
                // Runs the body directly, with G_2.a as the resumed value.
                return ((RegisterHandler) (Object) create((K_2) scope, (e_2) continuation)).invokeSuspend(G_2.a);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object obj) {
                Wb.a_2 suspended = Wb.a_2.COROUTINE_SUSPENDED;
                s_2.b(obj);
                CrashDetectorServiceImpl crashDetectorServiceImpl = CrashDetectorServiceImpl.this;
                if (crashDetectorServiceImpl.previousHandler == null) {
                    crashDetectorServiceImpl.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    // The old handler is saved before the replacement is set, so previousHandler
                    // holds the handler that was in place before this one.
                    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(crashDetectorServiceImpl));
                }
                return G_2.a;
            }
        };
        Object outcome = h_2.f(r_2.a, new RegisterHandler(null), untilCancelled);
        return outcome == Wb.a_2.COROUTINE_SUSPENDED ? outcome : G_2.a;
    }
}
