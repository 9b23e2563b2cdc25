/*
 * Receives a SettingRouletteEntity and stores it in the activity's currentSetting field, even when
 * it is null. It then fills each settings row from the setting's index fields by looking up the
 * matching enum constant's label.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.fenbevik.roulette.common.BackgroundMusic;
import com.fenbevik.roulette.common.DecisionSound;
import com.fenbevik.roulette.common.EffectPercentageFrequency;
import com.fenbevik.roulette.common.RaffleSpeed;
import com.fenbevik.roulette.common.SpecialEffect;
import com.fenbevik.roulette.databinding.ActivitySettingBinding;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import app.roulette.data.SettingRouletteEntity;

/**
 * Takes the loaded setting of the current roulette: keeps it on the screen for the row handlers
 * and shows each value in its row. A null setting (no roulette) leaves the rows as they are.
 */
public final class SettingStateConsumer implements Function1<SettingRouletteEntity, Unit> {
    public final SettingActivity activity;

    public SettingStateConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(SettingRouletteEntity setting) {
        SettingActivity activity = this.activity;
        // This is assigned before the null check, so a null setting also replaces the one kept
        // before.
        activity.currentSetting = setting;
        if (setting == null) {
            return Unit.INSTANCE;
        }
        ActivitySettingBinding binding = activity.getBinding();
        // Each index is used directly as an ordinal; for example, raffleSpeedIdx 1 shows the label
        // of RaffleSpeed.values()[1], and an index outside the enum throws.
        binding.clRaffleSpeed.setValue(activity.getString(RaffleSpeed.values()[setting.getRaffleSpeedIdx()].getNameRaffleSpeed()));
        // A null string resource skips that row, which keeps its earlier text.
        Integer label = BackgroundMusic.values()[setting.getBgMusicIdx()].getEvent().getStringRes();
        if (label != null) {
            binding.clBGM.setValue(activity.getString(label));
        }
        label = DecisionSound.values()[setting.getDecisionSoundIdx()].getEvent().getStringRes();
        if (label != null) {
            binding.clDecisionSound.setValue(activity.getString(label));
        }
        label = SpecialEffect.values()[setting.getSpecialEffectsIdx()].getEvent().getStringRes();
        if (label != null) {
            binding.clSpecialEffects.setValue(activity.getString(label));
        }
        // Frequency and raffle speed use a plain label id, so their rows are set with no null
        // check.
        binding.clSEFrequency.setValue(activity.getString(EffectPercentageFrequency.values()[setting.getSEFrequencyIdx()].getNamePercent()));
        // The two switch rows take the booleans directly.
        binding.clRemoveOnceChosen.setSwitchChecked(setting.getRemoveOnceChosen());
        binding.clTapToStop.setSwitchChecked(setting.getTapToStop());
        return Unit.INSTANCE;
    }
}
