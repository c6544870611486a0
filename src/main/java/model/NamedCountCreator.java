package model;

import android.os.Parcel;
import android.os.Parcelable;

import q1.b_2;

public final class NamedCountCreator implements Parcelable.Creator<NamedCountParcelable> {
    @Override
    public NamedCountParcelable createFromParcel(Parcel parcel) {
        // Fields are read back by id (1: name, 2: count); any other id is skipped.
        int end = b_2.readHeader(parcel);
        String name = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int id = b_2.readFieldId(parcel);
            if (id == 1) {
                name = b_2.readString(parcel);
            } else if (id == 2) {
                count = b_2.readInt(parcel);
            } else {
                b_2.skipField(parcel);
            }
        }
        return new NamedCountParcelable(name, count);
    }

    @Override
    public NamedCountParcelable[] newArray(int size) {
        return new NamedCountParcelable[size];
    }
}
