package app.state;

import Y.G_2;
import app.ads.BaseActivity;
import analytics.Analytics;
import analytics.AppExtensions;
import com.inmobi.media.Fj;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

public final class DeferredTask implements fc.a_2 {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind picks the target type: 0 expects G_2, 1 Fj, 2 BaseActivity, and any other value
        // SettingActivity.
        switch (this.kind) {
            case 0:
                G_2 state = (G_2) this.target;
                while (true) {
                    synchronized (state.g) {
                        // state.c stops a nested call from draining again mid-pass; the outer loop
                        // re-checks state.a() afterwards instead.
                        if (!state.c) {
                            state.c = true;
                            try {
                                Object[] pairs = state.f.a;
                                int j, n = state.f.c;
                                for(int i=0; i<n; i++)
                                {
                                    G_2.a_2 pair = (G_2.a_2) pairs[i];
                                    y.J_2 map = pair.g;
                                    Object[] kva = map.b;
                                    long[] mpat = map.a;
                                    int plen = mpat.length - 2;
                                    if (plen >= 0) {
                                        j = 0;
                                        while (true) {
                                            int n_rem;
                                            long mbytes;
                                            long mrem = mpat[j];
                                            // Skips the whole group when every control byte has
                                            // its high bit set and bit 0 clear, meaning no slot is
                                            // occupied.
                                            long _msbm = (~(mrem << 7) & mrem) & -9187201950435737472L;
                                            if ((_msbm != -9187201950435737472L)) {
                                                // the last group only holds 7 slots
                                                n_rem = 8 - (~(j - plen) >>> 31);
                                                mbytes = mrem;
                                                for(int k=0; k<n_rem; ++k){
                                                    // a control byte below 0x80 marks an occupied slot
                                                    long pres = mbytes & 255;
                                                    if(pres < 128)
                                                    {
                                                        // Slot index is group times 8 plus the offset, e.g.
                                                        // j 2, k 5 gives 21.
                                                        Object key = kva[(j << 3) + k];
                                                        pair.a.invoke(key);
                                                    }
                                                    mbytes >>= 8;
                                                }
                                                // Only the short last group ends the scan here.
                                                if (n_rem != 8)
                                                    break;
                                            }
                                            if (j == plen) {
                                                break;
                                            }
                                            ++j;
                                        }
                                    }
                                    // Runs once per pair after its keys were delivered, even when
                                    // plen < 0 skipped the scan.
                                    map.e();
                                }
                            } finally {
                                // Reset in finally so a throwing callback does not block all later
                                // drains.
                                state.c = false;
                            }
                        }
                        Qb.G_2 st = Qb.G_2.a;
                    }
                    // Repeats the pass while state.a() still holds after the lock is released.
                    if (!state.a())
                        return Qb.G_2.a;
                }
            case 1:
                return Fj.s((Fj) this.target);
            case 2:
                int v = BaseActivity.NO_ORIENTATION;
                return new Analytics((BaseActivity) this.target);
            default:
                int v1 = SettingActivity.INITIAL_INDEX;
                SettingActivity settingActivity = (SettingActivity) this.target;
                // Opens the store listing for this fixed package name.
                AppExtensions.openPlayStoreListing(settingActivity, "com.example.notes");
                return Qb.G_2.a;
        }
    }
}
