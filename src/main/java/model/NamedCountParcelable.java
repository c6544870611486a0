package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedCountParcelable extends AbstractSafeParcelable {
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
        // declared in. SafeParcelWriter.finishObjectHeader must come last to close the header.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
