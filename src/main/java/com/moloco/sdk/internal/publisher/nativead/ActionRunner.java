/*
 * Packs three unrelated no-argument callbacks into one class, picked by the kind fixed at
 * construction and applied to the stored target. Kind 0 reads an OrtbModel's content value, and
 * kind 1 passes the target to g3_2.a. Any other kind opens AddRouletteActivity from a
 * ListRouletteActivity through its result launcher.
 */
package com.moloco.sdk.internal.publisher.nativead;

import Qb.G_2;

import android.content.Intent;

import com.inmobi.media.Zc_2;
import com.inmobi.media.g3_2;
import com.fenbevik.roulette.views.activities.AddRouletteActivity;
import com.fenbevik.roulette.views.activities.ListRouletteActivity;

public final class ActionRunner implements fc.a_2 {

    public final int kind;

    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // The kind selects which of the merged function bodies runs.
        switch (this.kind) {
            case 0:
                return ((com.moloco.sdk.internal.ortb.model.OrtbModel) obj).getContent().getValue();
            case 1:
                return g3_2.a((Zc_2) obj);
            // Every kind besides 0 and 1 falls here, so the target must be a ListRouletteActivity
            // or the cast throws.
            default:
                int i = ListRouletteActivity.DEFAULT_POSITION;
                ListRouletteActivity activity =
                        (ListRouletteActivity) obj;
                Intent intent =
                        new Intent(activity, AddRouletteActivity.class);
                intent.setFlags(536870912);
                activity.activityResultLauncher.a(intent, null);
                return G_2.a;
        }
    }
}
