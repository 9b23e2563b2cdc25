/*
 * Routes an ActivityResult by kind. Kind 0 reads a key name and an int from the result data and
 * writes the matching enum's label into one row of the default settings binding. Every other kind
 * ignores the result and refreshes the premium state of the decision sound list. The target is
 * cast in each branch, so the kind must match the activity passed in.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fenbevik.roulette.common.BackgroundMusic;
import com.fenbevik.roulette.common.DecisionSound;
import com.fenbevik.roulette.common.EffectPercentageFrequency;
import com.fenbevik.roulette.common.RaffleSpeed;
import com.fenbevik.roulette.common.SpecialEffect;
import com.fenbevik.roulette.databinding.ActivityDefaultSettingBinding;
import com.fenbevik.roulette.views.activities.settings.DefaultSettingActivity;
import com.fenbevik.roulette.views.activities.settings.SoundDecisionSettingActivity;

import analytics.AppExtensions;
import app.adapters.SoundDecisionAdapter;

/**
 * Shared result callback. Kind 0 (default settings): a choice screen returns, under
 * DEFAULT_SETTING_VALUE_EXTRA, the name of the extra holding the chosen index, which the matching
 * row then shows. Any other kind (decision sound list, back from the paywall): the premium state is
 * read again and the list redrawn.
 */
public final class SettingResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public SettingResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs a DefaultSettingActivity target; the cast throws otherwise.
                DefaultSettingActivity activity = (DefaultSettingActivity) this.target;
                Intent data = result.getData();
                // A cancelled result, or one without data, changes nothing.
                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    return;
                }
                // For example, EffectFrequencyClickListener sets this to
                // KEY_EFFECT_FREQUENCY_EXTRA and puts the ordinal under that key, so the switch
                // below updates clSEFrequency.
                String key = data.getStringExtra("DEFAULT_SETTING_VALUE_EXTRA");
                if (key == null) {
                    return;
                }
                // -1 marks a missing value; the lookups below index values() directly, so any
                // other value must be a valid ordinal of that enum.
                int value = data.getIntExtra(key, -1);
                if (value == -1) {
                    return;
                }
                ActivityDefaultSettingBinding binding = activity.getBinding();
                // Shared holder for the nullable string resource of the three event-backed enums.
                Integer label;
                // A key not listed here is ignored.
                switch (key) {
                    case "KEY_RAFFLE_SPEED_EXTRA":
                        binding.clRaffleSpeed.setValue(activity.getString(RaffleSpeed.values()[value].getNameRaffleSpeed()));
                        break;
                    case "KEY_EFFECT_FREQUENCY_EXTRA":
                        binding.clSEFrequency.setValue(activity.getString(EffectPercentageFrequency.values()[value].getNamePercent()));
                        break;
                    case "KEY_BACKGROUND_MUSIC_EXTRA":
                        // Music, decision sound and special effect take their label from
                        // getEvent().getStringRes(); a null resource leaves the row's text
                        // unchanged.
                        label = BackgroundMusic.values()[value].getEvent().getStringRes();
                        if (label != null) {
                            binding.clBGM.setValue(activity.getString(label));
                        }
                        break;
                    case "KEY_DECISION_SOUND_EXTRA":
                        label = DecisionSound.values()[value].getEvent().getStringRes();
                        if (label != null) {
                            binding.clDecisionSound.setValue(activity.getString(label));
                        }
                        break;
                    case "KEY_SPECIAL_EFFECTS_EXTRA":
                        label = SpecialEffect.values()[value].getEvent().getStringRes();
                        if (label != null) {
                            binding.clSpecialEffects.setValue(activity.getString(label));
                        }
                        break;
                }
                return;
            }
            default: {
                SoundDecisionSettingActivity activity = (SoundDecisionSettingActivity) this.target;
                // The result code is not checked, so premium status is read again on any return.
                activity.setPremium(AppExtensions.isPremiumUser(activity));
                SoundDecisionAdapter adapter = activity.getAdapter();
                // Only an existing adapter is updated and redrawn.
                if (adapter != null) {
                    adapter.setPremiumUnlocked(activity.isPremium());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
