/*
 * Keeps one AdManager per app ID, in separate registries for test-mode and normal configs, and
 * remembers the first one created as the process-wide instance that getComponent reads.
 * getInstance builds an AdComponent from the config and copies its request builder, settings,
 * signal source and event dispatcher into a new manager. The manager adds a main-thread Handler
 * that the signal and load callbacks post their results to. getInstance and getComponent touch the
 * static fields only while holding lock. The nested interfaces pair a success and an error
 * callback for each ad type and for signal collection.
 */
package app.ads.bidding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import concurrent.TaskScope;

import core.Settings;

import event.EventSink;

import java.util.HashMap;
import java.util.Objects;

import request.RequestBuilder;

import rtb.EventDispatcher;
import rtb.SignalSource;

public final class AdManager {
    /**
     * Created lazily by the first normal-mode getInstance call and keyed by appId.
     */
    public static HashMap<String, AdManager> managersByAppId;
    public static HashMap<String, AdManager> sandboxManagers;
    /**
     * Set by the first getInstance call that creates a manager in either registry; later managers
     * never replace it.
     */
    public static AdManager instance;
    public static final Object lock = new Object();

    public final Context context;
    public final AdComponent component;
    public final AdRequestConfig config;
    public final RequestBuilder requestBuilder;
    public final Settings settings;
    public final EventDispatcher eventSink;
    public final SignalSource signalSource;
    public final Handler handler;
    public final TaskScope coroutineContext;
    public final EventSink logger;

    public AdManager(
            Context context,
            AdRequestConfig config,
            AdComponent component,
            RequestBuilder requestBuilder,
            Settings settings,
            SignalSource signalSource,
            EventDispatcher eventSink
    ) {
        this.context = context;
        this.config = config;
        this.component = component;
        this.requestBuilder = requestBuilder;
        this.signalSource = signalSource;
        this.settings = settings;
        this.eventSink = eventSink;
        // Bound to the main looper, so runnables posted by the signal and load callbacks run on
        // the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        // logger and coroutineContext come from the component, not from constructor arguments.
        this.logger = component.eventSink;
        this.coroutineContext = component.taskScope;
    }

    public static AdManager getInstance(Context context, AdRequestConfig config, boolean distinct) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(config);

        // The manager keeps the application context, while the AdComponent below is built from the
        // caller's context.
        Context applicationContext = context.getApplicationContext();
        Object lock = AdManager.lock;
        AdManager manager = null;
        boolean shouldLog = false;

        synchronized (lock) {
            HashMap<String, AdManager> instances;

            if (!config.testMode) {
                if (AdManager.managersByAppId == null) {
                    AdManager.managersByAppId = new HashMap<>();
                }

                instances = AdManager.managersByAppId;
            } else {
                if (AdManager.sandboxManagers == null) {
                    AdManager.sandboxManagers = new HashMap<>();
                }

                instances = AdManager.sandboxManagers;
            }

            // Lookup is per registry, so the same appId in test and normal mode yields two
            // different managers.
            String key = config.appId;
            manager = instances.get(key);

            if (manager != null) {
                return manager;
            }

            // With distinct set, a new appId is refused once any manager exists; for example,
            // after creating "a", asking for "b" throws, while asking for "a" again already
            // returned above.
            if (AdManager.instance != null && distinct) {
                throw new IllegalArgumentException("config should be same as previous one.");
            }

            AdComponent component = new AdComponent(context, config);
            // Whether to report startup is captured here but acted on only after the lock is
            // released.
            shouldLog = component.startupResult().reportNeeded;

            RequestBuilder factory = component.requestBuilder;
            Settings settings = component.settings;
            SignalSource signals = component.signalSource;
            EventDispatcher events = component.eventDispatcher;
            AdManager result = new AdManager(applicationContext, config, component, factory, settings, signals, events);

            instances.put(key, result);

            AdManager cached = AdManager.instance;
            if (cached == null) {
                AdManager.instance = result;
            }

            manager = result;
        }

        // Only the call that created the manager reaches this point, because calls that find a
        // cached manager return inside the lock.
        if (shouldLog) {
            manager.logger.record(1);
        }

        return manager;
    }

    /**
     * Returns the component of the first manager created, and throws IllegalStateException until
     * getInstance has built one.
     */
    public static AdComponent getComponent() {
        AdManager instance;
        synchronized (AdManager.lock) {
            instance = AdManager.instance;

            if (instance == null) {
                throw new IllegalStateException("call FiveAd.initialize() first.");
            }
        }

        return instance.component;
    }

    public interface BannerLoadCallback {
        void onLoad(BannerAd bannerAd);

        void onError(AdError2 adError);
    }

    public interface InterstitialLoadCallback {
        void onLoad(InterstitialAd interstitialAd);

        void onError(AdError2 adError);
    }

    public interface NativeLoadCallback {
        void onLoad(NativeAd nativeAd);

        void onError(AdError2 adError);
    }

    public interface RewardedLoadCallback {
        void onLoad(RewardedAd rewardedAd);

        void onError(AdError2 adError);
    }

    public interface SignalCollectCallback {
        void onCollect(String signal);

        void onError(AdError2 adError);
    }

}
