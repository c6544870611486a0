/*
 * Keeps shared zero-length int and Object arrays and the rule that rounds a requested capacity up
 * to the next power of two, with 4 as the smallest.
 */
package collections;

/**
 * Shared empty arrays and the capacity rule for IntSparseArray.
 */
public final class ContainerHelpers {
	public static final int[] EMPTY_INTS = new int[0];
	public static final Object[] EMPTY_OBJECTS = new Object[0];

	private ContainerHelpers() {
	}

	/**
	 * The capacity to allocate for a requested one: the next power of two, at least 4, so that
	 * arrays grown one entry at a time are copied only now and then.
	 */
	public static int idealIntArraySize(int need) {
		// For example, need 5 gives highestOneBit(4) << 1 = 8, need 8 gives 8, and need 9 gives
		// 16. Any need of 4 or less, including 0 or a negative value, gives 4.
		return need <= 4 ? 4 : Integer.highestOneBit(need - 1) << 1;
	}
}
