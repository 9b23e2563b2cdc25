/*
 * Exposes the default composable content that AdRenderContent wraps and passes to the renderer.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import composables.ComposableFunction;

import org.jetbrains.annotations.NotNull;

public final class ContentHolder {

    @NotNull
    public static final ComposableFunction DefaultContent = DefaultComposables.content;
}
