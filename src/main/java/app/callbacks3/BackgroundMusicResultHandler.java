/*
 * Invoked with whatever result the paywall returns. The result itself is ignored, and premium
 * status is read again through AppExtensions.isPremiumUser.
 */
package app.callbacks3;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fenbevik.roulette.views.activities.settings.BackgroundMusicActivity;

import analytics.AppExtensions;
import app.adapters.BackgroundMusicAdapter;

/**
 * Back from the paywall on the music list: the premium state is read again and the list redrawn.
 */
public final class BackgroundMusicResultHandler implements ActivityResultCallback<ActivityResult> {
    public final BackgroundMusicActivity activity;

    public BackgroundMusicResultHandler(BackgroundMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        BackgroundMusicActivity activity = this.activity;
        // The activity flag is updated first, so the adapter copies the fresh value from
        // isPremium().
        activity.setPremium(AppExtensions.isPremiumUser(activity));
        BackgroundMusicAdapter adapter = activity.adapter;
        // If the adapter does not exist yet, only the activity flag changes.
        if (adapter != null) {
            adapter.setPremiumUnlocked(activity.isPremium());
            adapter.notifyDataSetChanged();
        }
    }
}
