// Stand-in for the coroutine runtime's thread-context switch (outside code under a minified name).
package h3;

import o2.g_2;

public final class f0_2 {
    private static final ThreadLocal<g_2> current = new ThreadLocal<>();

    private f0_2() {
    }

    /** Makes the context current on the calling thread; returns what was current before. */
    public static Object c(g_2 context, Object countOrElement) {
        g_2 old = current.get();
        current.set(context);
        return old;
    }

    /** Puts back the state that c returned. */
    public static void a(g_2 context, Object oldState) {
        current.set((g_2) oldState);
    }
}
