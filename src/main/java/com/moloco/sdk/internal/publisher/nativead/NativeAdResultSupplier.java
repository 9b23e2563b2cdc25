/*
 * Builds a PurchaseLambda from the passcode held by the binding's view model, returning null when
 * none is set.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.publisher.PurchaseLambda;

public final class NativeAdResultSupplier implements fc.a_2 {

    public final SettingBinding binding;

    public NativeAdResultSupplier(SettingBinding settingBinding) {
        this.binding = settingBinding;
    }

    @Override
    public final Object invoke() {
        SettingBinding binding = this.binding;
        String passcode = binding.viewModel.getPasscode();
        if (passcode == null) {
            return null;
        }
        // The passcode is read before clear, and clear runs only when a passcode was found.
        binding.viewModel.clear();
        return new PurchaseLambda(passcode);
    }
}
