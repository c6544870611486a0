// Stand-in for the coroutine runtime's creation hook (outside code under a minified name).
package q2;

import o2.d_2;

public final class g_2 {
    private g_2() {
    }

    /** Called when a coroutine is created; hands back its completion. */
    public static <T> d_2<T> a(d_2<T> completion) {
        return completion;
    }
}
