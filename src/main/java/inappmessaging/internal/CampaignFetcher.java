/*
 * Wraps one untyped target and serves it through several callback interfaces; each method casts
 * the target to its own type, so an instance is only valid for the callback its target was built
 * for. The main logic, apply, turns a trigger name into a reactive chain that loads campaigns from
 * memory, then storage, then the service, and passes the result to a FetchFunction. The service
 * path runs after the stored impression batch is loaded and after the installation id and token
 * are fetched together on the manager's io scheduler. The other methods forward to a result sink,
 * attach a completer to a deferred job, call a no-argument constructor, or pass a player state
 * snapshot to a listener.
 */
package inappmessaging.internal;

import async.CompletionCallback;
import async.PendingResult;
import async.impl.ResultSink;

import cache.ErrorConsumer;

import com.applovin.impl.D_2;
import com.google.android.gms.tasks.Task;

import common.check.Checks;

import coroutines.DeferredJob;

import events.CacheFallback;

import futures.CallbackFuture;
import futures.bridge.CompletionHandler;

import inappmessaging.core.CampaignCacheClient;
import inappmessaging.core.CampaignManager;
import inappmessaging.core.FetchFunction;
import inappmessaging.core.TestDeviceHelper;
import inappmessaging.logging.Logging;
import inappmessaging.proto.CampaignsResponse;
import inappmessaging.proto.ImpressionBatch;

import installations.InstallationsApi;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;

import player.PlayerApi;
import player.PlayerImpl;

import reactive.Source;
import reactive.SourceLike;
import reactive.TaskScheduler;
import reactive.functions.ValueFunction;
import reactive.fuse.FusedSource;
import reactive.internal.FunctionUtils;
import reactive.ops.CallableSource;
import reactive.ops.CompletingSource;
import reactive.ops.EmptySource;
import reactive.ops.FilterSource;
import reactive.ops.FlatMapSource;
import reactive.ops.PeekSource;
import reactive.ops.ResumeSource;
import reactive.ops.SubscribeOnSource;
import reactive.ops.TaskSource;
import reactive.ops.ZipSource;

import serialization.reflect.ReflectionHelper;

import steps.calls.KindedCallable;
import steps.consumers.ResultConsumer;
import steps.fetch.FetchStep;
import steps.kinded.KindedStep;
import steps.service.FetchFromService;

import tasks.TaskCallable;

import util.ListenerSet;

public final class CampaignFetcher implements SkipShownCallback, CallbackFuture.Resolver, ListenerSet.Event, ValueFunction, CompletionCallback {
    public final Object target;

    public CampaignFetcher(Object obj) {
        this.target = obj;
    }

    @Override // async.CompletionCallback
    public void a(PendingResult result) {
        ((ResultSink) this.target).onComplete(result);
    }

    /**
     * Takes the trigger name as a String and returns the source that emits the campaigns to use
     * for that trigger.
     */
    @Override // reactive.functions.ValueFunction
    public Object apply(Object obj) {
        String str = (String) obj;

        CampaignManager manager = (CampaignManager) this.target;

        // cache: memory first, then storage
        CampaignCacheClient cacheClient = manager.cacheClient;
        // Calling getClass() throws NullPointerException at once if the cache client is null,
        // before any stage is built.
        cacheClient.getClass();
        KindedCallable cacheRead = new KindedCallable(cacheClient, 1);
        Source cached = new CallableSource<>(cacheRead);
        CallableSource storageRead = cacheClient.storage.read(CampaignsResponse.parser());
        com.applovin.impl.sdk.ad.f_2 storeStep = new com.applovin.impl.sdk.ad.f_2(cacheClient);
        FunctionUtils.NoOp noOp;
        // orElse switches to the storage read only when the memory read completes with no value;
        // storeStep runs on each stored value that comes through.
        Source cachedOrStored = cached.orElse(new PeekSource<>(storageRead, storeStep, noOp = FunctionUtils.NO_OP));
        com.applovin.impl.sdk.ad.g_2 filterStep = new com.applovin.impl.sdk.ad.g_2(cacheClient);
        FilterSource filtered = new FilterSource<>(cachedOrStored, filterStep);
        com.applovin.impl.sdk.ad.h_2 errorStep = new com.applovin.impl.sdk.ad.h_2(cacheClient);
        PeekSource withErrorStep = new PeekSource<>(filtered, noOp, errorStep);
        ResultConsumer resultConsumer = new ResultConsumer();
        PeekSource withResult = new PeekSource<>(withErrorStep, resultConsumer, noOp);
        ErrorConsumer errorConsumer = new ErrorConsumer();
        PeekSource withErrorLog = new PeekSource<>(withResult, noOp, errorConsumer);
        EmptySource empty = EmptySource.INSTANCE;
        Checks.notNull(empty, "next is null");
        FunctionUtils.ConstantFunction toEmpty = new FunctionUtils.ConstantFunction<>(empty);
        // Replacing any error with the empty source means a failing cache read completes empty, so
        // the orElse on the cache path falls through to the service instead of failing the whole
        // fetch.
        Source cacheOrEmpty = new ResumeSource<>(withErrorLog, toEmpty);

        // fetch from service
        CacheFallback cacheFallback = new CacheFallback(manager);
        FetchStep fetchStep = new FetchStep(manager);
        androidx.fragment.app.e_2 eventStep = new androidx.fragment.app.e_2(manager, str);
        KindedStep kindedStep = new KindedStep(6);
        FetchFunction fetchFunction = new FetchFunction(manager, str, fetchStep, eventStep, kindedStep);

        // impressions, with a default when missing or failing
        Source impressions = manager.impressions.load();
        D_2 impressionStep = new D_2(7);
        Source impressionsPeek = new PeekSource<>(impressions, noOp, impressionStep);
        ImpressionBatch defaultBatch = ImpressionBatch.defaultValue();
        Checks.notNull(defaultBatch, "defaultItem is null");
        // A missing impression batch becomes the default batch, and the ResumeSource below does
        // the same on error, so the service fetch always receives a batch.
        Source withDefault = impressionsPeek.orElse(Source.of(defaultBatch));
        Source fallbackDefault = Source.of(ImpressionBatch.defaultValue());
        FunctionUtils.ConstantFunction toDefault = new FunctionUtils.ConstantFunction<>(fallbackDefault);
        ResumeSource impressionSource = new ResumeSource<>(withDefault, toDefault);

        // installation id and token
        InstallationsApi installations = manager.installations;
        Task<String> id = installations.getId();
        Executor executor;
        // Both the id Task and the token Task are adapted on the manager's executor.
        TaskCallable idCallable = new TaskCallable(id, executor = manager.executor);
        TaskSource idSource = new TaskSource<>(idCallable);
        Task task = installations.fetchToken();
        TaskCallable tokenCallable = new TaskCallable(task, executor);
        TaskSource tokenSource = new TaskSource<>(tokenCallable);
        FunctionUtils.PairCombiner combiner = new FunctionUtils.PairCombiner<>();
        SourceLike[] sources = {idSource, tokenSource};
        // The id and token are paired by PairCombiner into one value, so the service fetch waits
        // for both. If either Task fails, the zip fails.
        ZipSource zipped = new ZipSource<>(sources, combiner);
        TaskScheduler io = manager.schedulers.io;
        Checks.notNull(io, "scheduler is null");
        // Subscribing on io makes the installation calls start on the io scheduler rather than the
        // caller's thread.
        SubscribeOnSource subscribed = new SubscribeOnSource<>(zipped, io);
        FetchFromService fetchFromService = new FetchFromService(manager, subscribed);

        TestDeviceHelper testDeviceHelper = manager.testDeviceHelper;
        // For a fresh install the service is forced only for "ON_FOREGROUND": with isFreshInstall
        // true and "ON_FOREGROUND" the cache is skipped, but with any other trigger the cache path
        // is used even if isTestDevice is true. When isFreshInstall is false, the service is
        // forced exactly when isTestDevice is true.
        if (testDeviceHelper.isFreshInstall ? str.equals("ON_FOREGROUND") : testDeviceHelper.isTestDevice) {
            Logging.info("Forcing fetch from service rather than cache. Test Device: " + testDeviceHelper.isTestDevice + " | App Fresh Install: "
                    + testDeviceHelper.isFreshInstall);
            FlatMapSource withImpressions = new FlatMapSource<>(impressionSource, fetchFromService);
            FlatMapSource fetched = new FlatMapSource<>(withImpressions, fetchFunction);
            // A chain that implements FusedSource returns its fused form; any other chain is
            // wrapped in a CompletingSource.
            if ((Object) fetched instanceof FusedSource) {
                return ((FusedSource) (Object) fetched).fuse();
            }
            return new CompletingSource<>(fetched);
        }
        Logging.debug("Attempting to fetch campaigns using cache");
        FlatMapSource withImpressions = new FlatMapSource<>(impressionSource, fetchFromService);
        // cacheFallback sees only values from the service branch, which runs when the cache path
        // completes empty.
        Source cacheThenService = cacheOrEmpty.orElse(new PeekSource<>(withImpressions, cacheFallback, noOp));
        FlatMapSource fetched = new FlatMapSource<>(cacheThenService, fetchFunction);
        if ((Object) fetched instanceof FusedSource) {
            return ((FusedSource) (Object) fetched).fuse();
        }
        return new CompletingSource<>(fetched);
    }

    @Override // futures.CallbackFuture.Resolver
    public Object attachCompleter(CallbackFuture.Completer completer) {
        DeferredJob job = (DeferredJob) this.target;
        job.onCompletion(new CompletionHandler(completer, job));
        // Returns a fixed label string, not a result.
        return "Deferred.asListenableFuture";
    }

    @Override // inappmessaging.internal.SkipShownCallback
    public Object create() {
        Constructor constructor = (Constructor) this.target;
        try {
            // Calls the constructor with an empty argument array, so the Constructor must take no
            // parameters.
            return constructor.newInstance(new Object[0]);
        } catch (IllegalAccessException e) {
            ReflectionHelper.Accessor accessor = ReflectionHelper.ACCESSOR;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        } catch (InstantiationException e2) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e2);
        } catch (InvocationTargetException e3) {
            // The cause of the InvocationTargetException is attached, so the exception thrown
            // inside the constructor is reported, not the reflective wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e3.getCause());
        }
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onStateChanged(((PlayerImpl.Events) this.target).owner.stateSnapshot);
    }
}
