/*
 * Builds a bidding signal string from device, app, network and slot details and hands it to a
 * mediation callback on the main thread. collectSignals gathers values from the manager's settings
 * and the request and writes them under short JSON keys. It then Base64-encodes the UTF-8 JSON
 * behind a "v1:" prefix and wraps the outcome in a SignalResult. A success result goes to a
 * SignalSuccessTask and a JSON failure to a SignalErrorTask, both posted to the manager's
 * main-looper handler.
 */
package app.ads.bidding;

import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;

import com.google.ads.mediation.line.LineMediationAdapter$collectSignals$1;

import core.AppInfo;
import core.ErrorCode;
import core.LoadError;
import core.ScreenInfo;
import core.Settings;

import env.Environment;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;

import network.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

import request.BuiltRequest;

import result.SignalResult;

import rtb.SignalRequest;
import rtb.SignalRequestCallback;
import rtb.SlotInfo;

public final class SignalCollector implements SignalRequestCallback {
    public final AdManager adManager;
    public final LineMediationAdapter$collectSignals$1 collectCallback;

    public SignalCollector(AdManager adManager, LineMediationAdapter$collectSignals$1 collectSignalCallback) {
        this.adManager = adManager;
        this.collectCallback = collectSignalCallback;
    }

    @Override
    public void collectSignals(SignalRequest request) {
        SignalResult sdkResult;
        boolean isNetworkMetered = false;
        SlotInfo slot = request.slot;
        AdManager adManager = this.adManager;
        BuiltRequest builtRequest = adManager.requestBuilder.build();
        NetworkInfo sdkNetworkInfo = request.networkInfo;
        Settings globals = this.adManager.settings;
        ScreenInfo screenInfo = globals.screenInfo;
        AppInfo appInfo = globals.appInfo;
        AdRequestConfig userConfig = globals.config;
        Environment envInfo = globals.environmentProvider.environment;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) envInfo.context.getSystemService("connectivity");

            // A null ConnectivityManager short-circuits to false before isActiveNetworkMetered is
            // called.
            isNetworkMetered = connectivityManager != null && connectivityManager.isActiveNetworkMetered();
        } catch (Throwable exc) {
            // The metered state stays false when it cannot be read.
        }

        // Only JSONException is caught here; any other exception thrown while building, such as
        // from the null check on the built request, leaves the method without posting any task.
        try {
            JSONObject json = new JSONObject();
            json.put("dt", "Android");

            String sdkVersion = String.valueOf(20260302);
            json.put("sv", sdkVersion);

            String semanticVersion = "3.1.0";
            json.put("ssv", semanticVersion);

            String osVersion = Build.VERSION.RELEASE;
            json.put("dv", osVersion);

            String versionName = appInfo.versionName;
            json.put("pv", versionName);

            String packageName = appInfo.packageName;
            json.put("s", packageName);

            String appId = userConfig.appId;
            json.put("i", appId);

            String model = Build.MODEL;
            json.put("hw", model);

            String carrier = appInfo.carrier;
            json.put("cr", carrier);

            Locale locale = Locale.getDefault();
            String localeName = locale.toString();
            json.put("l", localeName);

            Rect size = screenInfo.bounds();
            int width = size.width();
            json.put("sw", width);


            int height = size.height();
            json.put("sh", height);

            json.put("sui", screenInfo.uiId);

            boolean testMode = userConfig.testMode;

            if (testMode) {
                json.put("test", "1");
            }

            // The network type key is left out entirely when the type is null, whereas the
            // connection flag is always written as "1" or "0".
            String networkType = sdkNetworkInfo.type;
            if (networkType != null) {
                json.put("ty", networkType);
            }

            String networkFlag;
            if (sdkNetworkInfo.connected) {
                networkFlag = "1";
            } else {
                networkFlag = "0";
            }

            json.put("nt", networkFlag);

            // A zero duration is sent as 1 before conversion; for example, 0 becomes 1 while 30
            // stays 30.
            int noCacheDuration = userConfig.noCacheDuration;
            if (noCacheDuration == 0) {
                noCacheDuration = 1;
            }

            json.put("ncd", androidx.datastore.preferences.protobuf.u_2.b(noCacheDuration));

            // The same zero-to-one rule as for ncd applies, so a maxRetries of 0 is sent as if it
            // were 1.
            int maxRetries = userConfig.maxRetries;
            if (maxRetries == 0) {
                maxRetries = 1;
            }

            json.put("maar", androidx.datastore.preferences.protobuf.u_2.b(maxRetries));

            boolean slotEnabled = slot.slotEnabled;
            json.put("sl", slotEnabled);

            String loadId = slot.loadId;
            json.put("ld", loadId);

            int mode = 1;
            // The built request is only checked for null here; none of its contents go into the
            // signal.
            Objects.requireNonNull(builtRequest);
            json.put("ssm", ModeCodes.code(mode));

            json.put("nexp", isNetworkMetered);

            String payload = json.toString();
            byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);

            // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks and the signal
            // stays one unbroken token.
            int flags = 2;
            byte[] encoded = Base64.encode(bytes, flags);

            String encodedPayload = new String(encoded);
            // The finished signal is the literal "v1:" followed directly by the Base64 text of the
            // JSON.
            String signal = "v1:".concat(encodedPayload);

            sdkResult = new SignalResult(true, null, signal);
        } catch (JSONException e) {
            ErrorCode errorCode = ErrorCode.LOAD_AD_ERROR_SIGNAL_STRING_JSON_ERROR;
            LoadError loadError = new LoadError(errorCode, null, e);

            sdkResult = new SignalResult(false, loadError, null);
        }

        // Both outcomes go through the main-looper handler, so the mediation callback runs on the
        // main thread even when collectSignals is called from another thread.
        Handler handler = this.adManager.handler;
        LineMediationAdapter$collectSignals$1 callback = this.collectCallback;

        if (!sdkResult.success) {
            LoadError error = sdkResult.error;
            // The failure task also receives the manager and slot, unlike the success task, which
            // needs only the callback and the result holding the signal.
            Runnable errorTask = new SignalErrorTask(this.adManager, callback, error, slot);

            handler.post(errorTask);
        } else {
            Runnable successTask = new SignalSuccessTask(callback, sdkResult);

            handler.post(successTask);
        }
    }

}
