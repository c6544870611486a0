/*
 * Runs a suspending block with a receiver directly on the calling thread, under the coroutine
 * context of completion, and reports the outcome to that completion unless the block suspends.
 */
package i3;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.internal.ThreadContextKt;

public final class b_2 {
    public static final <R, T> void a(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Object result;
        CoroutineContext context;
        Object threadState;
        // The continuation returned by the debug probe is both passed to the block and resumed, so
        // probes observe the result.
        Continuation<? super T> resumedCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        try {
            context = completion.getContext();
            // Thread context elements are installed for the call, and the finally block restores
            // them even when the block throws.
            threadState = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, resumedCompletion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, threadState);
            }
        } catch (Throwable exception) {
            // Any throw, including one from getting or updating the context, becomes a failure
            // result, so completion is still resumed.
            result = ResultKt.createFailure(exception);
        }
        // When the block returns COROUTINE_SUSPENDED, completion is not resumed here.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            resumedCompletion.resumeWith(result);
        }
    }
}
