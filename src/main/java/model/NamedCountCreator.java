/*
 * Rebuilds a NamedCountParcelable from a Parcel in the SafeParcelable layout. It validates the
 * object header, reads field headers until it reaches the object's end offset, and passes the
 * collected values to the constructor.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NamedCountCreator implements Parcelable.Creator<NamedCountParcelable> {
    @Override
    public NamedCountParcelable createFromParcel(Parcel parcel) {
        // Fields are read back by id (1: name, 2: count); any other id is skipped.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stay when a field is absent: with no field 1 the name is null, and with
        // no field 2 the count is 0.
        String name = null;
        int count = 0;
        // Stops at the end offset taken from the object header. A repeated id overwrites the
        // earlier value, so the last one read wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (id == 2) {
                count = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        return new NamedCountParcelable(name, count);
    }

    @Override
    public NamedCountParcelable[] newArray(int size) {
        // Returns an array of nulls of the requested size for Parcelable.Creator.
        return new NamedCountParcelable[size];
    }
}
