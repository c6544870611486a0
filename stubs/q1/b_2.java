// Stand-in for an outside library's parcel field reader (minified name): reads what q1.c_2 writes.
package q1;

import android.os.Parcel;

public final class b_2 {
    private b_2() {
    }

    /** Reads an object's header; returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    /** Reads the id of the next field. */
    public static int readFieldId(Parcel parcel) {
        return parcel.readInt();
    }

    public static String readString(Parcel parcel) {
        parcel.readInt();
        return parcel.readString();
    }

    public static int readInt(Parcel parcel) {
        parcel.readInt();
        return parcel.readInt();
    }

    /** Skips the value of a field whose id the reader doesn't know. */
    public static void skipField(Parcel parcel) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
