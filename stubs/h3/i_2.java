// Stand-in for the coroutine runtime's cancellable resume (outside code under a minified name).
package h3;

import m2.q_2;
import o2.d_2;
import w2.l_2;

public final class i_2 {
    private i_2() {
    }

    /** Resumes the continuation; with no job in the context there is nothing to cancel it. */
    public static void b(d_2<?> continuation, Object result, l_2<? super Throwable, q_2> onCancellation) {
        continuation.f(result);
    }

    /** Default-argument bridge: bit 2 of the mask leaves out onCancellation. */
    public static void c(d_2<?> continuation, Object result, l_2<? super Throwable, q_2> onCancellation, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onCancellation = null;
        }
        b(continuation, result, onCancellation);
    }
}
