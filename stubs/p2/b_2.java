// Stand-in for the coroutine runtime's coroutine creation intrinsics (outside code under a minified name).
package p2;

import m2.k_2;
import m2.l_2;
import m2.q_2;
import o2.d_2;
import o2.g_2;
import w2.p_2;

public final class b_2 {
    private static final Object SUSPENDED = new Object();

    private b_2() {
    }

    /**
     * The coroutine not yet started: resumed with a value it runs block and resumes completion
     * with the result, unless the block suspended; resumed with a failure it hands that on.
     */
    public static <R, T> d_2<q_2> a(p_2<? super R, ? super d_2<? super T>, ?> block, R receiver, d_2<? super T> completion) {
        return new d_2<q_2>() {
            @Override
            public g_2 getContext() {
                return completion.getContext();
            }

            @Override
            public void f(Object result) {
                if (!(result instanceof k_2.Failure)) {
                    try {
                        result = block.g(receiver, completion);
                    } catch (Throwable exception) {
                        result = l_2.a(exception);
                    }
                    if (result == SUSPENDED) {
                        return;
                    }
                }
                completion.f(result);
            }
        };
    }

    /** The continuation as its context's dispatcher sees it; these contexts carry none. */
    public static <T> d_2<T> b(d_2<T> continuation) {
        return continuation;
    }

    /** The marker of a block that suspended. */
    public static Object c() {
        return SUSPENDED;
    }
}
