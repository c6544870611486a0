package coroutines;

import h3.i_2;

import m2.k_2;
import m2.l_2;
import m2.q_2;

import o2.d_2;

import p2.b_2;

import w2.p_2;

public final class CoroutineStartKt {
    // Resumes the completion with the failure, then rethrows it unchecked.
    private static final void resumeWithException(d_2<?> completion, Throwable exception) {
        k_2.a_2 resultCompanion = k_2.a;
        completion.f(k_2.a(l_2.a(exception)));
        throw rethrow(exception);
    }

    /**
     * Any failure while starting is delivered to completion and then also propagates to the
     * caller.
     */
    public static final void startCoroutine(d_2<? super q_2> continuation, d_2<?> completion) {
        try {
            k_2.a_2 resultCompanion = k_2.a;
            i_2.c(b_2.b(continuation), k_2.a(q_2.a), null, 2, null);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
        }
    }

    public static final <R, T> void startCoroutineCancellable(p_2<? super R, ? super d_2<? super T>, ? extends Object> block, R receiver, d_2<? super T> completion, w2.l_2<? super Throwable, q_2> onCancellation) {
        try {
            q_2 unit = q_2.a;
            k_2.a_2 resultCompanion = k_2.a;
            i_2.b(b_2.b(b_2.a(block, receiver, completion)), k_2.a(unit), onCancellation);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
        }
    }

    // Default-argument bridge: bit 4 of the mask leaves out onCancellation.
    public static void startCoroutineCancellable$default(p_2 block, Object receiver, d_2 completion, w2.l_2 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    /**
     * T is never checked at runtime, so a checked exception escapes without being declared. The
     * RuntimeException return type only lets callers write "throw rethrow(e)"; the method always
     * throws.
     */
    @SuppressWarnings("unchecked")
    private static final <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
