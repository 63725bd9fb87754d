/*
 * Binder stub that answers incoming CallbackInterface transactions by reading each call's
 * arguments from the parcel and forwarding them to a CallbackDelegate. Most codes post the
 * delegate call to a main-looper Handler, so the delegate runs on the UI thread after onTransact
 * has already returned. Code 7 instead calls the delegate directly on the binder thread, because
 * its Bundle result must go into the reply. Arguments must be read in exactly the order the sender
 * wrote them, or every later field is misread.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements CallbackInterface {
    public final CallbackDelegate callback;
    public final Handler handler;

    /**
     * The delegate may be null; in that case every call is still parsed and acknowledged but does
     * nothing.
     */
    public CallbackStub(CallbackDelegate callbackDelegate) {
        this.callback = callbackDelegate;
        // Registers this object as the local implementation of the descriptor, so an in-process
        // queryLocalInterface gets this object back instead of a proxy.
        attachInterface(this, CallbackInterface.DESCRIPTOR);
        // Posts to one main-looper handler run on the UI thread in the order they were received.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.os.Binder, android.os.IBinder
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = CallbackInterface.DESCRIPTOR;
        // Codes from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION are user calls and must carry
        // the interface token; a mismatched token makes enforceInterface throw SecurityException.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // INTERFACE_TRANSACTION: replies with the descriptor so a caller can check which interface
        // this binder implements.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        // Copied into final locals so the posted Runnables can capture them.
        Handler handler = this.handler;
        final CallbackDelegate callbackDelegate = this.callback;
        if (i == 6) {
            final int readInt = parcel.readInt();
            final Uri createFromParcel = (Uri) ParcelHelper.readTypedObject(parcel, Uri.CREATOR);
            // The boolean travels as an int, and any nonzero value means true.
            final boolean z = parcel.readInt() != 0;
            final Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
            if (callbackDelegate != null) {
                handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        callbackDelegate.onNavigationEvent(readInt, createFromParcel, z, bundle);
                    }
                });
            }
            // Codes 6, 2, 3 and 8 write nothing to the reply, while 4 and 5 write the no-exception
            // header.
            return true;
        } else if (i == 2) {
            final int readInt2 = parcel.readInt();
            final Bundle bundle2 = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
            if (callbackDelegate != null) {
                handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        callbackDelegate.extraCallback(readInt2, bundle2);
                    }
                });
            }
            return true;
        } else if (i == 3) {
            final String readString = parcel.readString();
            final Bundle bundle3 = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
            if (callbackDelegate != null) {
                handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        callbackDelegate.extraCallback(readString, bundle3);
                    }
                });
            }
            return true;
        } else if (i == 4) {
            final Bundle createFromParcel2 = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
            if (callbackDelegate != null) {
                handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        callbackDelegate.onRelationValidationResult(createFromParcel2);
                    }
                });
            }
            // The header is written before the posted callback runs, so the reply can never report
            // a failure from the delegate.
            parcel2.writeNoException();
            return true;
        } else if (i == 5) {
            final String readString2 = parcel.readString();
            final Bundle bundle4 = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
            if (callbackDelegate != null) {
                handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        callbackDelegate.onPostMessageNotificationResult(readString2, bundle4);
                    }
                });
            }
            parcel2.writeNoException();
            return true;
        } else if (i != 7) {
            if (i == 8) {
                final int readInt3 = parcel.readInt();
                final int readInt4 = parcel.readInt();
                final Bundle bundle5 = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                if (callbackDelegate != null) {
                    handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            callbackDelegate.onCommitVisualStateResult(readInt3, readInt4, bundle5);
                        }
                    });
                }
                return true;
            }
            // Codes not handled above go to Binder's default handling, which serves framework
            // codes and otherwise returns false.
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            // Code 7 calls the delegate synchronously on the binder thread rather than posting it,
            // since the returned Bundle has to be in the reply before onTransact returns.
            Bundle obj = null;
            String readString3 = parcel.readString();
            final Bundle createFromParcel3 = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
            if (callbackDelegate != null) {
                obj = callbackDelegate.extraCallbackWithResult(readString3, createFromParcel3);
            }
            parcel2.writeNoException();
            // The result is written as a presence flag followed by the data, either 1 and the
            // bundle with PARCELABLE_WRITE_RETURN_VALUE, or just 0 for null; the reading side must
            // mirror this layout.
            if (obj != null) {
                parcel2.writeInt(1);
                obj.writeToParcel(parcel2, 1);
            } else {
                parcel2.writeInt(0);
            }
            return true;
        }
    }
}
