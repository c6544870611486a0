// Stand-in for the coroutine runtime's two-argument function type (outside code under a minified name).
package w2;

public interface p_2<P1, P2, R> {
    R g(P1 p1, P2 p2);
}
