/*
 * Starts coroutines by resuming an intercepted continuation with Unit through the cancellable
 * dispatch path. If starting throws, the failure is first delivered to the completion continuation
 * and then rethrown to the caller, so both see it.
 */
package coroutines;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineStartKt {
    // Resumes the completion with the failure, then rethrows it unchecked.
    private static final void resumeWithException(Continuation<?> completion, Throwable exception) {
        completion.resumeWith(ResultKt.createFailure(exception));
        throw rethrow(exception);
    }

    /**
     * The continuation is intercepted first so that its resumption goes through the dispatcher of
     * its context instead of running only on the calling thread.
     */
    public static final void startCoroutine(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
        }
    }

    /**
     * A new coroutine is built from block and receiver with completion as its final continuation,
     * then started the same way; onCancellation may be null and is passed on unchanged.
     */
    public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, onCancellation);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
        }
    }

    // Default-argument bridge: bit 4 of the mask leaves out onCancellation.
    public static void startCoroutineCancellable$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    @SuppressWarnings("unchecked")
    private static final <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
