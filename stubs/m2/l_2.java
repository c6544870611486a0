// Stand-in for the coroutine runtime's result helpers (outside code under a minified name).
package m2;

public final class l_2 {
    private l_2() {
    }

    /** A failure result carrying the exception. */
    public static Object a(Throwable exception) {
        return new k_2.Failure(exception);
    }
}
