package collections;

/**
 * Shared empty arrays and the capacity rule for IntSparseArray.
 */
public final class d_2 {
	public static final int[] a = new int[0];
	public static final Object[] c = new Object[0];

	private d_2() {
	}

	/**
	 * The capacity to allocate for a requested one: the next power of two, at least 4, so that
	 * arrays grown one entry at a time are copied only now and then.
	 */
	public static int d(int need) {
		return need <= 4 ? 4 : Integer.highestOneBit(need - 1) << 1;
	}
}
