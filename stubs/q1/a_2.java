// Stand-in for the parcelable base class of an outside library (minified name): the subclasses write their fields with q1.c_2.
package q1;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
