/*
 * Composable lambda that draws the play/pause icon button. Its boolean argument picks which of two
 * drawable icons is shown, and each click goes to the stored callback.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import composition.ComposeContext;

import core.KotlinUnit;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdIconButton;

import functions.NoArgFunction;
import functions.ThreeArgFunction;

import graphics.ColorValues;

import painting.ImagePainter;

import resources.Painters;

public final class PlayPauseButton implements ThreeArgFunction {
    /**
     * Called on each click; the button never flips the state itself, so the caller must update the
     * boolean it passes in.
     */
    public final NoArgFunction<KotlinUnit> $onPlayPauseClick;

    public PlayPauseButton(NoArgFunction<KotlinUnit> onPlayPauseClick) {
        this.$onPlayPauseClick = onPlayPauseClick;
    }

    @Override
    public final Object invoke(Object stateArg, Object composerArg, Object changedArg) {
        final boolean active = ((Boolean) stateArg).booleanValue();
        ComposeContext composer = (ComposeContext) composerArg;
        // When the state's flag bits are unset, composer.changed decides between 4 (changed) and 2
        // (same). For example, flags 16 with active unchanged give 16|2 = 18 and 18&19 = 18, so
        // the group is skipped; with active changed they give 16|4 = 20 and 20&19 = 16, so the
        // button is redrawn.
        int changedFlags = ((Number) changedArg).intValue();
        // Skip recomposition when the state is unchanged and the composer allows skipping.
        if ((((changedFlags & 6) == 0 ? (composer.changed(active) ? 4 : 2) | changedFlags : changedFlags) & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // True selects the first resource and false the second; the icon is looked up again
            // each time this branch runs.
            final ImagePainter icon = Painters.fromResource(active ? 2131231201 : 2131231202, composer);
            long color = ColorValues.CONTENT_COLOR;
            final NoArgFunction<KotlinUnit> onClick = this.$onPlayPauseClick;
            AdIconButton.render(icon, onClick, null, false, "play/pause", color, 0L, 0L, null, 0L, composer, 221184, 972);
        }
        return KotlinUnit.INSTANCE;
    }
}
