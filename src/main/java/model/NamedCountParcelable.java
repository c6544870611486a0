package model;

import android.os.Parcel;
import android.os.Parcelable;

import q1.a_2;
import q1.c_2;

public final class NamedCountParcelable extends a_2 {
    public static final Parcelable.Creator<NamedCountParcelable> CREATOR;
    private final int count;
    private final String name;
    static {
        CREATOR = new NamedCountCreator();
    }
    public NamedCountParcelable(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The name is written under id 1 and the count under id 2, whatever order the fields are
        // declared in. c_2.b must come last to close the header.
        int header = c_2.a(parcel);
        c_2.m(parcel, 1, this.name, false);
        c_2.h(parcel, 2, this.count);
        c_2.b(parcel, header);
    }
}
