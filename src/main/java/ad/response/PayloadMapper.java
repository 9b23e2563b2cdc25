/*
 * Maps a PayloadContent to a reactive single result. Exempt content is wrapped and returned at
 * once. For other content, a key is taken from the vanilla or the other payload, depending on the
 * content's kind, and matched against values loaded from the premium plan's store. That match
 * passes through a chain of mapping, filtering, callback and resume stages, is turned into a
 * renderer view factory, is observed by PurchaseStatus and is finally mapped by ResultMapper
 * around the same content.
 */
package ad.response;

import callbacks.RendererViewFactory;

import checks.NullChecks;

import filters.SourceFilter;

import function.ValueFunction;

import functions.FunctionHelpers;

import lambdas.ElementMapper;

import mapping.ResultMapper;

import operators.MapOperator;
import operators.PeekOperator;

import payload.PayloadContent;

import pipelines.CallbackStage;
import pipelines.FallbackValue;
import pipelines.ResumeStage;
import pipelines.SuccessStage;

import premium.PlanStore;
import premium.PremiumPlan;

import reactive.SingleResult;

import status.PurchaseStatus;

import streams.MappedStream;
import streams.MatchStream;

import support.PurchaseLambda;
import support.SourceConverter;
import support.ValueMapper;

public final class PayloadMapper implements ValueFunction {

    public final Object service;

    public PayloadMapper(Object service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object obj) {
        PayloadContent content = (PayloadContent) obj;
        // service is cast to PremiumPlan on each call, so constructing the mapper with another
        // type fails only here, with a ClassCastException.
        PremiumPlan premiumPlan = (PremiumPlan) this.service;
        premiumPlan.getClass();
        // Exempt content short-circuits: no store load happens and no pipeline is built.
        if (content.isExempt()) {
            return SingleResult.of(content);
        }
        PlanStore store = premiumPlan.store;
        store.getClass();
        // Any kind other than VANILLA_PAYLOAD reads its key from the other payload.
        String key = content.kind().equals(PayloadContent.Kind.VANILLA_PAYLOAD) ? content.vanillaPayload().key() : content.otherPayload().key();
        SingleResult stored = store.load();
        ValueMapper valueMapper = new ValueMapper(2);
        MapOperator mapped = new MapOperator<>(stored, valueMapper);
        SourceConverter converter = new SourceConverter(5);
        SourceFilter filtered = new SourceFilter<>(mapped, converter);
        ElementMapper elementMapper = new ElementMapper(5);
        MappedStream stream = new MappedStream<>(filtered, elementMapper);
        NullChecks.require(key, "element is null");
        FunctionHelpers.ConstantValue constant = new FunctionHelpers.ConstantValue<>(key);
        MatchStream match = new MatchStream<>(stream, constant);
        PurchaseLambda purchaseLambda = new PurchaseLambda();
        CallbackStage callbackStage = new CallbackStage<>(match, purchaseLambda);
        FallbackValue fallbackValue = new FallbackValue<>();
        FunctionHelpers.ConstantSupplier supplier = new FunctionHelpers.ConstantSupplier<>(fallbackValue);
        ResumeStage resumeStage = new ResumeStage<>(callbackStage, supplier);
        RendererViewFactory viewFactory = new RendererViewFactory(content);
        SuccessStage successStage = new SuccessStage<>(resumeStage, viewFactory);
        PurchaseStatus purchaseStatus = new PurchaseStatus();
        PeekOperator peek = new PeekOperator<>(successStage, purchaseStatus);
        // Each stage wraps the one before it, so the order of these statements is the order in
        // which the stages are chained. The value returned is the outermost MapOperator.
        return new MapOperator<>(peek, new ResultMapper(content));
    }
}
