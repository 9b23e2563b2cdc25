/*
 * Runs one bid-response parse as a coroutine body and turns every outcome into a ResultWrapper
 * instead of an exception. create copies the parser and response string into a fresh instance for
 * each continuation. invoke builds that instance and runs invokeSuspend at once. invokeSuspend
 * decodes the string with the parser's json field and the BidResponse serializer, then passes the
 * decoded object through BidResponseMapper.
 */
package com.moloco.sdk.internal.ortb;

import Qb.G_2;
import Qb.s_2;

import Xb.i_2;

import com.moloco.sdk.internal.ResultWrapper;
import com.moloco.sdk.internal.ortb.model.BidResponse;

import fc.p_2;

import java.util.concurrent.CancellationException;

import rc.K_2;

@Xb.e_2(c = "com.moloco.sdk.internal.ortb.BidResponseParserImpl$invoke$2", f = "BidResponseParser.kt", l = {}, m = "invokeSuspend")
public final class BidResponseParserInvoke extends i_2 implements p_2 {

    public final BidResponseParserImpl parser;

    public final String response;

    public BidResponseParserInvoke(BidResponseParserImpl parser, String response, Vb.e_2<? super BidResponseParserInvoke> continuation) {
        super(2, (Vb.e_2) continuation);
        this.parser = parser;
        this.response = response;
    }

    @Override
    public final Vb.e_2<G_2> create(Object obj, Vb.e_2<?> continuation) {
        return (Vb.e_2<G_2>) (Vb.e_2) new BidResponseParserInvoke(this.parser, this.response, (Vb.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BidResponseParserInvoke) ( create((K_2) obj, (Vb.e_2) obj2))).invokeSuspend(G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wb.a_2 coroutineSuspended = Wb.a_2.COROUTINE_SUSPENDED;
        s_2.b(obj);
        ResultWrapper result;
        try {
            BidResponse bidResponse = BidResponseMapper.map(this.parser.json.b(BidResponse.Companion.serializer(), this.response));
            result = new ResultWrapper.Success<>(bidResponse);
        } catch (Fc.d_2 e) {
            result = new ResultWrapper.Failure<>(new ParseErrors.Serialization(e.a));
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e2) {
            result = new ResultWrapper.Failure<>(new ParseErrors.Unknown(e2));
        }
        return result;
    }
}
