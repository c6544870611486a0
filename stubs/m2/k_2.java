// Stand-in for the coroutine runtime's result type (outside code under a minified name).
package m2;

public final class k_2 {
    public static final a_2 a = new a_2();

    /** The companion, through which results are made. */
    public static final class a_2 {
        private a_2() {
        }
    }

    /** A failed result; only m2.l_2.a makes one, so no success value is of this type. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private k_2() {
    }

    /** A result: a success carries the value itself. */
    public static Object a(Object value) {
        return value;
    }
}
