package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import h3.f0_2;
import m2.k_2;
import m2.q_2;
import o2.d_2;
import o2.g_2;
import w2.p_2;

public class CoroutineStartTest {

	/** A completion that keeps what it is resumed with, in a context of its own. */
	static class Completion implements d_2<Object> {
		final g_2 context = new g_2() {
		};
		final List<Object> results = new ArrayList<>();

		@Override
		public g_2 getContext() {
			return context;
		}

		@Override
		public void f(Object result) {
			results.add(result);
		}
	}

	static Throwable failure(Object result) {
		return ((k_2.Failure) result).exception;
	}

	/** The context current on this thread. */
	static Object currentContext() {
		Object current = f0_2.c(null, null);
		f0_2.a(null, current);
		return current;
	}

	@Test
	public void startCoroutineResumesWithUnitAndHandsAFailureToCompletionBeforeRethrowingIt() {
		Completion continuation = new Completion();
		Completion completion = new Completion();
		CoroutineStartKt.startCoroutine(continuation, completion);
		assertEquals(List.of(q_2.a), continuation.results);
		assertTrue(completion.results.isEmpty());

		IllegalStateException boom = new IllegalStateException("boom");
		d_2<q_2> failing = new d_2<q_2>() {
			@Override
			public g_2 getContext() {
				return completion.context;
			}

			@Override
			public void f(Object result) {
				throw boom;
			}
		};
		try {
			CoroutineStartKt.startCoroutine(failing, completion);
			fail();
		} catch (IllegalStateException e) {
			assertSame(boom, e);
		}
		assertSame(boom, failure(completion.results.get(0)));
	}

	@Test
	public void startCoroutineCancellableRunsTheBlockOnItsReceiverAndHandsOnItsResultOrFailure() {
		Completion completion = new Completion();
		p_2<String, d_2<Object>, Object> shout = (receiver, c) -> receiver + "!";
		CoroutineStartKt.startCoroutineCancellable(shout, "pig", completion, null);
		assertEquals(List.of("pig!"), completion.results);

		IllegalStateException boom = new IllegalStateException("boom");
		p_2<String, d_2<Object>, Object> failing = (receiver, c) -> {
			throw boom;
		};
		CoroutineStartKt.startCoroutineCancellable$default(failing, "pig", completion, null, 4, null);
		assertSame(boom, failure(completion.results.get(1)));

		p_2<String, d_2<Object>, Object> suspending = (receiver, c) -> p2.b_2.c();
		CoroutineStartKt.startCoroutineCancellable(suspending, "pig", completion, null);
		assertEquals(2, completion.results.size());
	}

	@Test
	public void undispatchedStartRunsInTheCompletionsContextAndRestoresTheCallersEvenWhenTheBlockThrows() {
		g_2 outer = new g_2() {
		};
		Object before = f0_2.c(outer, null);
		Completion completion = new Completion();
		Object[] seen = new Object[1];
		p_2<String, d_2<Object>, Object> length = (receiver, c) -> {
			seen[0] = currentContext();
			return receiver.length();
		};
		i3.b_2.a(length, "king", completion);
		assertSame(completion.context, seen[0]);
		assertSame(outer, currentContext());
		assertEquals(List.of(4), completion.results);

		IllegalStateException boom = new IllegalStateException("boom");
		p_2<String, d_2<Object>, Object> failing = (receiver, c) -> {
			throw boom;
		};
		i3.b_2.a(failing, "king", completion);
		assertSame(boom, failure(completion.results.get(1)));
		assertSame(outer, currentContext());

		p_2<String, d_2<Object>, Object> suspending = (receiver, c) -> p2.b_2.c();
		i3.b_2.a(suspending, "king", completion);
		assertEquals(2, completion.results.size());
		f0_2.a(outer, before);
	}
}
