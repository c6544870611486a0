package model;

import android.os.Parcel;
import android.os.Parcelable;

import q1.a_2;
import q1.c_2;

public final class StringPairParcelable extends a_2 {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR;
    private final String first;
    private final String second;
    static {
        CREATOR = new StringPairCreator();
    }
    public StringPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // c_2.b closes the section opened by c_2.a, so it must run after every field write. The
        // fields go under ids 1 and 2.
        int header = c_2.a(parcel);
        c_2.m(parcel, 1, this.first, false);
        c_2.m(parcel, 2, this.second, false);
        c_2.b(parcel, header);
    }
}
