/*
 * Round-trips parcelables through an Android Parcel under Robolectric, comparing either fields or
 * marshalled bytes. It also reads back a hand-built safe-parcel object that carries extra field
 * ids.
 */
package model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelableTest {

	static Parcel written(Parcelable parcelable) {
		Parcel parcel = Parcel.obtain();
		parcelable.writeToParcel(parcel, 0);
		// The creator reads from the current position, so without this rewind it would start past
		// the written data.
		parcel.setDataPosition(0);
		return parcel;
	}

	@Test
	public void aNamedCountReadsBackThroughItsCreator() {
		NamedCountParcelable copy = NamedCountParcelable.CREATOR.createFromParcel(written(new NamedCountParcelable("pigs", 6)));
		assertEquals("pigs", copy.getName());
		assertEquals(6, copy.getCount());
	}

	@Test
	public void aStringPairReadsBackThroughItsCreatorWithAMissingStringLeftOut() {
		for (StringPairParcelable pair : new StringPairParcelable[] { new StringPairParcelable("king", "pig"), new StringPairParcelable(null, "pig") }) {
			byte[] original = written(pair).marshall();
			StringPairParcelable copy = StringPairParcelable.CREATOR.createFromParcel(written(pair));
			// Equal bytes from the original and the copy show that every field survived, including
			// a null first string.
			assertArrayEquals(original, written(copy).marshall());
		}
	}

	@Test
	public void aFieldUnderAnUnknownIdIsSkipped() {
		Parcel parcel = Parcel.obtain();
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		// Unknown ids 7 and 9 sit between ids 1 and 2. The reader must skip them rather than fail
		// or shift values.
		SafeParcelWriter.writeString(parcel, 7, "from a newer writer", false);
		SafeParcelWriter.writeString(parcel, 1, "pigs", false);
		SafeParcelWriter.writeInt(parcel, 9, 42);
		SafeParcelWriter.writeInt(parcel, 2, 3);
		SafeParcelWriter.finishObjectHeader(parcel, header);
		parcel.setDataPosition(0);
		NamedCountParcelable copy = NamedCountParcelable.CREATOR.createFromParcel(parcel);
		assertEquals("pigs", copy.getName());
		assertEquals(3, copy.getCount());
	}
}
