package model;

import android.os.Parcel;
import android.os.Parcelable;

import q1.b_2;

public final class StringPairCreator implements Parcelable.Creator<StringPairParcelable> {
    @Override
    public StringPairParcelable createFromParcel(Parcel parcel) {
        // Fields are read back by id (1: first, 2: second); any other id is skipped.
        int end = b_2.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int id = b_2.readFieldId(parcel);
            if (id == 1) {
                first = b_2.readString(parcel);
            } else if (id == 2) {
                second = b_2.readString(parcel);
            } else {
                b_2.skipField(parcel);
            }
        }
        return new StringPairParcelable(first, second);
    }

    @Override
    public StringPairParcelable[] newArray(int size) {
        return new StringPairParcelable[size];
    }
}
