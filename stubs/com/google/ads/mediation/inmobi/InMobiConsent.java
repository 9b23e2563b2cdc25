// Stand-in for the InMobi mediation adapter's consent holder (not served here): it keeps the GDPR
// consent object the app hands it.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {
    private static JSONObject consent = new JSONObject();

    private InMobiConsent() {
    }

    public static void updateGDPRConsent(JSONObject consentObj) {
        consent = consentObj;
    }
}
