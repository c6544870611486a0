// Stand-in for the coroutine runtime's function-arity cast check (outside code under a minified name).
package x2;

import w2.l_2;
import w2.p_2;

public final class r_2 {
    private r_2() {
    }

    /** Hands the function back when it takes arity arguments; throws ClassCastException otherwise. */
    public static Object a(Object function, int arity) {
        if ((arity == 1 && function instanceof l_2) || (arity == 2 && function instanceof p_2)) {
            return function;
        }
        throw new ClassCastException(function + " is not a function of arity " + arity);
    }
}
