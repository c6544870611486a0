// Stand-in for the coroutine runtime's unit value (outside code under a minified name).
package m2;

public final class q_2 {
    public static final q_2 a = new q_2();

    private q_2() {
    }
}
