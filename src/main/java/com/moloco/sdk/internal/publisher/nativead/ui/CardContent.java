/*
 * Composable lambda that lays out its content inside ContainerLayout, first wrapping it in
 * FillWidthContent so the content receives a fill modifier.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import composables.ComposableFunction;
import composables.ComposableLambdas;

import composition.ComposeContext;

import core.KotlinUnit;

import functions.TwoArgFunction;

import material.ContainerLayout;

public final class CardContent implements TwoArgFunction {
    public final ComposableFunction $content;

    public CardContent(ComposableFunction content) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // Skips the group when the change flags show nothing changed and the composer allows
        // skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The three leading nulls leave those layout parameters unset.
            ContainerLayout.layout(null, null, null, ComposableLambdas.create(composer, -964093233, new FillWidthContent(this.$content)), composer, 3072, 7);
        }
        return KotlinUnit.INSTANCE;
    }
}
