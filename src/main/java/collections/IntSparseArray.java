package collections;

import java.util.Arrays;

/**
 * <p>
 * SparseArray mapping integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 * </p>
 * <p>
 * Keys and values are kept in parallel arrays. Entries marked as deleted are
 * compacted lazily before indexed access.
 * </p>
 */
public class IntSparseArray<E> implements Cloneable {
	/**
	 * A value slot holding this marker counts as removed. gc() finds it by identity, so no stored
	 * value can be mistaken for it.
	 */
	private static final Object DELETED = new Object();
	/**
	 * True when removed slots may lie below size. Every indexed read compacts first so that
	 * indexes run densely from 0 to size()-1.
	 */
	private boolean garbage = false;

	/**
	 * Creates a new IntSparseArray containing no mappings.
	 */
	public IntSparseArray() {
		this(10);
	}

	/**
	 * Creates a new IntSparseArray containing no mappings. If you supply an initial
	 * capacity of 0,the sparse array will be initialized with a light-weight representation not
	 * requiring any additional array allocations.
	 */
	public IntSparseArray(int initialCapacity) {
		// Capacity 0 reuses the shared arrays from ContainerHelpers and allocates nothing.
		if (initialCapacity == 0) {
			keys = ContainerHelpers.EMPTY_INTS;
			values = ContainerHelpers.EMPTY_OBJECTS;
		} else {
			initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
			keys = new int[initialCapacity];
			values = new Object[initialCapacity];
		}
	}

	@Override
	public IntSparseArray<E> clone() {
		IntSparseArray<E> clone = null;
		try {
			clone = (IntSparseArray<E>) super.clone();
			// super.clone() copies only the array references, so both arrays are copied to keep
			// the clone independent.
			clone.keys = keys.clone();
			clone.values = values.clone();
		} catch (CloneNotSupportedException cnse) {
			throw new AssertionError(cnse);
		}
		return clone;
	}

	/**
	 * Moves live entries to the front and keeps their order. For example, values [A, DELETED, B]
	 * with size 3 become [A, B, null] with size 2. Vacated value slots are nulled so they hold no
	 * references, while stale keys past size are left in place and ignored.
	 */
	private void gc() {
		int n = size;
		int o = 0;
		int[] keys = this.keys;
		Object[] values = this.values;
		for (int i = 0; i < n; i++) {
			Object val = values[i];
			if (val != DELETED) {
				if (i != o) {
					keys[o] = keys[i];
					values[o] = val;
					values[i] = null;
				}
				o++;
			}
		}
		garbage = false;
		size = o;
	}

	/**
	 * Returns the number of key-value mappings that this IntSparseArray currently stores.
	 */
	public int size() {
		if (garbage) {
			gc();
		}

		return size;
	}

	/**
	 * Given an index in the range <code>0...size()-1</code>,returns
	 * the key from the <code>index</code>th key-value mapping that this
	 * IntSparseArray stores.
	 */
	public int keyAt(int index) {
		if (garbage) {
			gc();
		}

		return keys[index];
	}

	/**
	 * Given an index in the range <code>0...size()-1</code>,returns
	 * the value from the <code>index</code>th key-value mapping that this
	 * IntSparseArray stores.
	 */
	@SuppressWarnings("unchecked")
	public E valueAt(int index) {
		if (garbage) {
			gc();
		}

		return (E) values[index];
	}

	/**
	 * Adds a mapping from the specified key to the specified value, replacing the previous
	 * mapping from the specified key if there was one. Keys stay sorted, and the arrays grow
	 * when full.
	 */
	public void put(int key, E value) {
		int i = Arrays.binarySearch(keys, 0, size, key);
		if (i >= 0) {
			values[i] = value;
			return;
		}

		i = ~i;
		if (size == keys.length) {
			int n = ContainerHelpers.idealIntArraySize(size + 1);
			keys = Arrays.copyOf(keys, n);
			values = Arrays.copyOf(values, n);
		}
		System.arraycopy(keys, i, keys, i + 1, size - i);
		System.arraycopy(values, i, values, i + 1, size - i);
		keys[i] = key;
		values[i] = value;
		size++;
	}

	/**
	 * Removes the mapping from the specified key, if there was any. The slot is only marked
	 * DELETED here; gc() compacts it before the next indexed read.
	 */
	public void delete(int key) {
		int i = Arrays.binarySearch(keys, 0, size, key);
		if (i >= 0 && values[i] != DELETED) {
			values[i] = DELETED;
			garbage = true;
		}
	}

	/**
	 * Removes all key-value mappings from this IntSparseArray.
	 */
	public void clear() {
		// Only the first size value slots are nulled. Keys and capacity stay as they are.
		int n = size;
		Object[] values = this.values;

		for (int i = 0; i < n; i++) {
			values[i] = null;
		}

		size = 0;
		garbage = false;
	}

	private int[] keys;
	private Object[] values;
	private int size;

	/**
	 * Returns a human-readable representation of this IntSparseArray.
	 */
	@Override
	public String toString() {
		if (size() <= 0) {
			return "{}";
		}

		// Starts the buffer at about 28 characters per entry. It still grows if entries are
		// longer.
		StringBuilder buffer = new StringBuilder(size * 28);
		buffer.append('{');

		// The size() call above has already compacted, so size is current and keyAt/valueAt will
		// not compact again inside the loop.
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				buffer.append(", ");
			}
			int key = keyAt(i);
			buffer.append(key);
			buffer.append('=');
			Object value = valueAt(i);
			// A map that contains itself prints a placeholder instead of recursing without end.
			if (value != this) {
				buffer.append(value);
			} else {
				buffer.append("(this Map)");
			}
		}
		buffer.append('}');
		return buffer.toString();
	}
}
