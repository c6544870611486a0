/*
 * Checks an int-keyed sparse map. Indexed reads follow ascending key order, deleted keys drop out
 * of size, reads and toString, clones are separate copies, and a map that holds itself prints a
 * marker.
 */
package collections;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntSparseArrayTest {

	@Test
	public void putKeepsKeysInOrderReplacesAnExistingKeyAndGrowsFromEitherCapacity() {
		// Both capacities are below the 13 keys added, so each run must grow. Keys are added in
		// descending order, so every put lands before the existing entries.
		for (int capacity : new int[] { 0, 10 }) {
			IntSparseArray<String> map = new IntSparseArray<>(capacity);
			for (int key = 24; key >= 0; key -= 2) {
				map.put(key, "v" + key);
			}
			// Key 8 is already present, so the size stays 13 and index 4 now holds "eight".
			map.put(8, "eight");
			assertEquals(13, map.size());
			for (int i = 0; i < 13; i++) {
				assertEquals(2 * i, map.keyAt(i));
				assertEquals(i == 4 ? "eight" : "v" + 2 * i, map.valueAt(i));
			}
		}
	}

	@Test
	public void deletedEntriesAreCompactedAwayBeforeIndexedReads() {
		IntSparseArray<String> map = new IntSparseArray<>();
		map.put(1, "a");
		map.put(5, "b");
		map.put(9, "c");
		map.delete(5);
		// Deleting an absent key changes nothing, so index 1 now holds key 9.
		map.delete(7);
		assertEquals(9, map.keyAt(1));
		assertEquals("c", map.valueAt(1));
		assertEquals(2, map.size());
		map.delete(1);
		map.put(1, "again");
		assertEquals("{1=again, 9=c}", map.toString());
	}

	@Test
	public void cloneIsIndependentToStringNamesEveryEntryAndClearEmpties() {
		IntSparseArray<Object> map = new IntSparseArray<>();
		assertEquals("{}", map.toString());
		map.put(5, "b");
		map.put(1, "a");
		assertEquals("{1=a, 5=b}", map.toString());

		IntSparseArray<Object> copy = map.clone();
		copy.put(3, "c");
		copy.delete(1);
		assertEquals("{1=a, 5=b}", map.toString());
		assertEquals("{3=c, 5=b}", copy.toString());

		map.put(7, map);
		assertEquals("{1=a, 5=b, 7=(this Map)}", map.toString());
		map.clear();
		assertEquals(0, map.size());
		assertEquals("{}", map.toString());
	}
}
