/*
 * Exercises three ways of starting a coroutine from Java, each reporting to a recording
 * completion. One starts a continuation directly, one makes a cancellable start of a receiver
 * block, and one goes through i3.b_2.a under a thread-local context element. Every test checks a
 * plain result and a thrown failure. The last two also check that a block returning the suspension
 * marker leaves the completion untouched.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElementKt;

public class CoroutineStartTest {

	/** A completion that keeps what it is resumed with. */
	static class Completion implements Continuation<Object> {
		CoroutineContext context = EmptyCoroutineContext.INSTANCE;
		final List<Object> results = new ArrayList<>();

		@Override
		public CoroutineContext getContext() {
			return context;
		}

		@Override
		public void resumeWith(Object result) {
			results.add(result);
		}
	}

	/**
	 * A success arrives as the raw value and a failure as Result.Failure, so this cast holds only
	 * for a failed result.
	 */
	static Throwable failure(Object result) {
		return ((Result.Failure) result).exception;
	}

	@Test
	public void startCoroutineResumesWithUnitAndHandsAFailureToCompletionBeforeRethrowingIt() {
		Completion continuation = new Completion();
		Completion completion = new Completion();
		// The continuation itself receives Unit, and the completion stays empty because nothing
		// failed.
		CoroutineStartKt.startCoroutine(continuation, completion);
		assertEquals(List.of(Unit.INSTANCE), continuation.results);
		assertTrue(completion.results.isEmpty());

		IllegalStateException boom = new IllegalStateException("boom");
		Continuation<Unit> failing = new Continuation<Unit>() {
			@Override
			public CoroutineContext getContext() {
				return completion.context;
			}

			@Override
			public void resumeWith(Object result) {
				throw boom;
			}
		};
		// The exception thrown by resumeWith must reach the completion as a failure and also reach
		// the caller as the same instance.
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
		Function2<String, Continuation<Object>, Object> shout = (receiver, c) -> receiver + "!";
		CoroutineStartKt.startCoroutineCancellable(shout, "pig", completion, null);
		assertEquals(List.of("pig!"), completion.results);

		IllegalStateException boom = new IllegalStateException("boom");
		Function2<String, Continuation<Object>, Object> failing = (receiver, c) -> {
			throw boom;
		};
		// The $default form, with mask 4 and a null marker, is the Kotlin default-argument entry
		// point. Its failure is the second recorded result.
		CoroutineStartKt.startCoroutineCancellable$default(failing, "pig", completion, null, 4, null);
		assertSame(boom, failure(completion.results.get(1)));

		Function2<String, Continuation<Object>, Object> suspending = (receiver, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// A block that returns the suspension marker has not finished, so no third result is
		// recorded.
		CoroutineStartKt.startCoroutineCancellable(suspending, "pig", completion, null);
		assertEquals(2, completion.results.size());
	}

	@Test
	public void undispatchedStartRunsInTheCompletionsContextAndRestoresTheCallersEvenWhenTheBlockThrows() {
		ThreadLocal<String> room = new ThreadLocal<>();
		room.set("hall");
		Completion completion = new Completion();
		completion.context = ThreadContextElementKt.asContextElement(room, "throne room");
		// A one-element array lets the lambda hand out the value it read, because a lambda cannot
		// assign a local.
		Object[] seen = new Object[1];
		Function2<String, Continuation<Object>, Object> length = (receiver, c) -> {
			seen[0] = room.get();
			return receiver.length();
		};
		i3.b_2.a(length, "king", completion);
		// The block saw the element's value, and the caller's value is back afterwards. The
		// receiver's length, 4, is the recorded result.
		assertEquals("throne room", seen[0]);
		assertEquals("hall", room.get());
		assertEquals(List.of(4), completion.results);

		IllegalStateException boom = new IllegalStateException("boom");
		Function2<String, Continuation<Object>, Object> failing = (receiver, c) -> {
			throw boom;
		};
		i3.b_2.a(failing, "king", completion);
		assertSame(boom, failure(completion.results.get(1)));
		assertEquals("hall", room.get());

		Function2<String, Continuation<Object>, Object> suspending = (receiver, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED();
		i3.b_2.a(suspending, "king", completion);
		assertEquals(2, completion.results.size());
	}
}
