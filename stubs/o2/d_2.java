// Stand-in for the coroutine runtime's continuation interface (outside code under a minified name).
package o2;

public interface d_2<T> {
    g_2 getContext();

    /** Resumes with a result: a plain value, or a failure made by m2.l_2.a. */
    void f(Object result);
}
