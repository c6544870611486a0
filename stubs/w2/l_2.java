// Stand-in for the coroutine runtime's one-argument function type (outside code under a minified name).
package w2;

public interface l_2<P1, R> {
}
