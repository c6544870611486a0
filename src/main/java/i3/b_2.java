package i3;

import h3.f0_2;

import m2.k_2;
import m2.l_2;

import o2.d_2;

import q2.g_2;

import w2.p_2;

import x2.r_2;

public final class b_2 {
    public static final <R, T> void a(p_2<? super R, ? super d_2<? super T>, ? extends Object> block, R receiver, d_2<? super T> completion) {
        Object result;
        o2.g_2 context;
        Object threadState;
        k_2.a_2 resultCompanion;
        d_2<? super T> resumedCompletion = g_2.a(completion);
        try {
            context = completion.getContext();
            // The state taken from the context is restored in the finally block, even when the
            // block throws.
            threadState = f0_2.c(context, null);
            try {
                result = ((p_2) r_2.a(block, 2)).g(receiver, resumedCompletion);
            } finally {
                f0_2.a(context, threadState);
            }
        } catch (Throwable exception) {
            resultCompanion = k_2.a;
            result = l_2.a(exception);
        }
        // When the block returns the value of p2.b_2.c(), completion is not resumed here.
        if (result != p2.b_2.c()) {
            resumedCompletion.f(k_2.a(result));
        }
    }
}
