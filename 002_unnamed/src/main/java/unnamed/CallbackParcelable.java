/*
 * A Parcelable callback whose parceled form is a single strong binder; onResult is an empty hook
 * here. writeToParcel creates a CallbackBinder around this object on the first write and reuses it
 * afterwards.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackParcelable implements Parcelable {

    public static final Creator<CallbackParcelable> CREATOR = new ParcelableFactory((byte) 23);
    public ResultReceiverInterface binder;

    public void onResult(int resultCode, Bundle data) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock on this object makes concurrent writes share one binder instead of creating
        // two.
        synchronized (this) {
            ResultReceiverInterface current = this.binder;
            if (current == null) {
                current = new CallbackBinder(this);
                this.binder = current;
            }
            dest.writeStrongBinder(current.asBinder());
        }
    }
}
