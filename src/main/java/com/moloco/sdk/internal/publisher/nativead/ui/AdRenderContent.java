/*
 * Renders a VAST ad inside Compose when invoked as a composable lambda. It reads the ad from the
 * shared RenderState, then builds the player controls and a content lambda, each inside its own
 * keyed composer group. Finally it hands the ad, modifier, colour, controls, content, options and
 * callbacks to VastRenderer.render. One dismiss callback fills all three event slots.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import alignment.Alignments;

import composables.ComposableFunction;
import composables.ComposableLambdas;

import composition.ComposeContext;

import core.KotlinUnit;

import com.moloco.sdk.internal.publisher.nativead.ClickCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderOptions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastRenderAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.AdEventCallbacks;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ContentWrapper;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.StabilityMarker;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderer;

import functions.TwoArgFunction;

import graphics.ColorValues;

import resources.Painters;

public final class AdRenderContent implements TwoArgFunction {
    public final ClickCallback $onDismiss;
    public final AdRenderOptions $renderOptions;
    public final RenderState $renderState;
    public final androidx.compose.ui.e_2 $modifier;

    public AdRenderContent(RenderState renderState, ClickCallback clickCallback, androidx.compose.ui.e_2 modifier, AdRenderOptions renderOptions) {
        this.$renderState = renderState;
        this.$onDismiss = clickCallback;
        this.$modifier = modifier;
        this.$renderOptions = renderOptions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // The low two bits of the change flags equal 2 when nothing has changed; if the composer
        // can also skip, the earlier output is kept and nothing is rebuilt.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // Read from renderState on every pass that is not skipped.
            VastRenderAd ad = this.$renderState.ad;
            long backgroundColor = ColorValues.BACKGROUND_COLOR;
            // The same callback goes into all three slots, so each of those events ends up calling
            // it.
            AdEventCallbacks callbacks = new AdEventCallbacks(this.$onDismiss, this.$onDismiss, this.$onDismiss);
            // startGroup and endGroup must stay paired around building the controls, or the
            // composer's group structure breaks.
            composer.startGroup(-1062465295);
            long contentColor = ColorValues.CONTENT_COLOR;
            ComposableFunction controls = VastRenderer.buildControls(0L, 0L, 0L, Alignments.Presets.DEFAULT, null, contentColor, Painters.fromResource(2131231203, composer), Painters.fromResource(2131231204, composer), composer, 559);
            composer.endGroup();
            // The default content is wrapped by ContentWrapper and turned into a composable lambda
            // under its own keyed group.
            ComposableFunction defaultContent = ContentHolder.DefaultContent;
            int stable = StabilityMarker.value;
            composer.startGroup(718660168);
            ComposableFunction content = ComposableLambdas.create(composer, 1901828083, new ContentWrapper(defaultContent));
            composer.endGroup();
            androidx.compose.ui.e_2 modifier = this.$modifier;
            // The content lambda, render options and callbacks reach the renderer only through
            // this call.
            VastRenderer.render(ad, modifier, backgroundColor, controls, null, null, null, null, callbacks, null, null, content, this.$renderOptions, false, composer, 818110848, 9280);
        }
        // Returns Unit from both branches, as a composable lambda must.
        return KotlinUnit.INSTANCE;
    }
}
