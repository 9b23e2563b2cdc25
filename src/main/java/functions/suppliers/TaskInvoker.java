/*
 * Runs one of several no-argument actions on a stored target, chosen by kind. Kind 0 returns Url.b
 * of the target, and kind 1 calls b on it and returns Unit. Kind 2 passes the list in the
 * tracker's field a, with the target's B and i fields, to the a method of the tracker's c field,
 * then clears that list field. Any other kind returns xi.c of the target. A target whose type does
 * not match its kind makes the cast throw ClassCastException.
 */
package functions.suppliers;

import com.inmobi.media.xi;
import com.moloco.sdk.internal.publisher.k0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.I0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2;

import functions.NoArgFunction;

import io.ktor.http.Url;

import java.util.List;

import runtime.KotlinUnit;

public final class TaskInvoker implements NoArgFunction {
    public final int kind;
    public final Object target;

    public TaskInvoker(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Kinds other than 0, 1 and 2 all take the default branch.
        switch (this.kind) {
            case 0:
                return Url.b((Url) this.target);
            case 1:
                ((k0_2) this.target).b();
                return KotlinUnit.INSTANCE;
            case 2:
                h_2 player = (h_2) this.target;
                b_2 tracker = player.s;
                Integer num = player.B;
                List<String> list = tracker.a;
                // Fire the pending tracking URLs only once.
                if (list != null) {
                    ((I0_2) tracker.c).a(list, null, num, player.i);
                    // Setting the field to null makes later kind 2 calls skip the call above.
                    tracker.a = null;
                }
                return KotlinUnit.INSTANCE;
            default:
                return xi.c((xi) this.target);
        }
    }
}
