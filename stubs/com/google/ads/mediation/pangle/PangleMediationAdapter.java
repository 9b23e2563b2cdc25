// Stand-in for the Pangle mediation adapter (not served here): it keeps the personalised-ads
// consent the app sets.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    private static int paConsent = -1;

    private PangleMediationAdapter() {
    }

    public static void setPAConsent(int consent) {
        paConsent = consent;
    }
}
