// Stand-in for Google Play Billing (not served): hears how an in-app message ended (never, here).
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(Object inAppMessageResult);
}
