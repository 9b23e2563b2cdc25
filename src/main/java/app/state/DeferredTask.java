/*
 * A zero-argument callback whose action depends on kind. With 2 it returns a new Analytics for the
 * target; with any other value it opens a store listing from the target and returns Unit. The cast
 * of target throws ClassCastException when its type does not match the branch.
 */
package app.state;

import app.ads.BaseActivity;
import analytics.Analytics;
import analytics.AppExtensions;
import com.fenbevik.roulette.common.SeriesApp;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind picks the target type: 2 BaseActivity, and any other value SettingActivity.
        switch (this.kind) {
            case 2:
                int v = BaseActivity.NO_ORIENTATION;
                // Returns the Analytics object itself, not Unit, so callers receive different
                // result types depending on kind.
                return new Analytics((BaseActivity) this.target);
            default:
                int v1 = SettingActivity.INITIAL_INDEX;
                SettingActivity settingActivity = (SettingActivity) this.target;
                // Opens the store listing of the notepad app.
                AppExtensions.openPlayStoreListing(settingActivity, SeriesApp.SimpleNotepad.getLink());
                return Unit.INSTANCE;
        }
    }
}
