/*
 * Composable lambda that calls the content it wraps with a fill layout modifier, so content placed
 * by CardContent gets that modifier without building one itself.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import composables.ComposableFunction;

import composition.ComposeContext;

import core.KotlinUnit;

import androidx.compose.foundation.layout.FillElement;

import functions.TwoArgFunction;

public final class FillWidthContent implements TwoArgFunction {
    public final ComposableFunction $content;

    public FillWidthContent(ComposableFunction content) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shared FillElement instance from the layout package, passed in as the content's
            // modifier argument.
            FillElement fillElement = androidx.compose.foundation.layout.d_2.b;
            final ComposableFunction content = this.$content;
            // The content receives the modifier first, then the composer and the change flags.
            content.invoke(fillElement, composer, 6);
        }
        return KotlinUnit.INSTANCE;
    }
}
