// Stand-in for an outside library's parcel field writer (minified name). An object is its size,
// then its fields; each field is its id, its size and its value, so a reader can skip an unknown id.
package q1;

import android.os.Parcel;

public final class c_2 {
    private c_2() {
    }

    /** Opens an object's header; returns where it starts. */
    public static int a(Parcel parcel) {
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        return start;
    }

    /** Closes the header opened at header once every field is written. */
    public static void b(Parcel parcel, int header) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        parcel.writeInt(end - header - 4);
        parcel.setDataPosition(end);
    }

    /** A string field; a null value is left out unless writeNull. */
    public static void m(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int field = a(parcel);
        parcel.writeString(value);
        b(parcel, field);
    }

    /** An int field. */
    public static void h(Parcel parcel, int id, int value) {
        parcel.writeInt(id);
        parcel.writeInt(4);
        parcel.writeInt(value);
    }
}
