// Stand-in for the coroutine runtime's context type (outside code under a minified name).
package o2;

public interface g_2 {
}
