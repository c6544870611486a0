/*
 * Rebuilds a StringPairParcelable from a Parcel in the SafeParcelable layout. It validates the
 * object header, reads each field header up to the object's end offset, and keeps the two strings
 * for the constructor.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator<StringPairParcelable> {
    @Override
    public StringPairParcelable createFromParcel(Parcel parcel) {
        // Fields are read back by id (1: first, 2: second); any other id is skipped.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Either string stays null when its field id is absent from the parcel.
        String first = null;
        String second = null;
        // Stops at the end offset from the object header. If an id repeats, the value read last is
        // kept.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (id == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        return new StringPairParcelable(first, second);
    }

    @Override
    public StringPairParcelable[] newArray(int size) {
        // Returns an array of nulls of the requested size for Parcelable.Creator.
        return new StringPairParcelable[size];
    }
}
