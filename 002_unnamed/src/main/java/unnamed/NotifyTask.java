/*
 * Holds one notification for a package and id, and sends it across a Binder by writing a parcel by
 * hand and calling transact on the proxy's remote binder. The tag is written and printed as null.
 */
package unnamed;

import android.app.Notification;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotifyTask {
    public final int id;
    public final Notification notification;
    public final String packageName;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    public final void sendNotification(ComponentBinding componentBinding) throws RemoteException {
        String packageName = this.packageName;
        int id = this.id;
        ComponentBindingProxy componentBindingProxy = (ComponentBindingProxy) componentBinding;
        componentBindingProxy.getClass();
        // The parcel comes from Parcel's pool and is recycled in finally, even when transact
        // throws.
        Parcel parcel = Parcel.obtain();
        try {
            // Interface token first, then package, id and tag; the receiving side must read the
            // fields in this order.
            parcel.writeInterfaceToken(ComponentBinding.DESCRIPTOR);
            parcel.writeString(packageName);
            parcel.writeInt(id);
            parcel.writeString(null);

            Notification notification = this.notification;
            // The 1 or 0 marker tells the receiver whether a notification body follows.
            if (notification != null) {
                parcel.writeInt(1);
                notification.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            // Transaction code 1 with no reply parcel; flag 1 is IBinder.FLAG_ONEWAY, so the call
            // does not wait for the remote side.
            componentBindingProxy.remote.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotifyTask[");
        sb.append("packageName:").append(this.packageName);
        sb.append(", id:").append(this.id);
        sb.append(", tag:").append((String)null);
        sb.append("]");
        return sb.toString();
    }
}
