/*
 * Binder stub that receives Health Connect client callbacks. kind 1 acts as the insert-data
 * callback and kind 0 as the filter-granted-permissions callback. The constructor attaches the
 * matching interface descriptor. onTransact completes the shared SettableResult: transaction 1
 * carries the success payload, transaction 2 carries an error status that ErrorCodeMapper turns
 * into an exception, and the interface query returns the descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.health.platform.client.permission.Permission;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class PermissionCallbackStub extends Binder implements IInterface {
   public final byte kind;
   public final SettableResult callback;

   public PermissionCallbackStub(SettableResult callback, byte kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            this.attachInterface(this, "androidx.health.platform.client.service.IInsertDataCallback");
            break;
         default:
            this.attachInterface(this, "androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
            break;
      }
      this.callback = callback;
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      SettableResult callback = this.callback;
      switch (kind) {
         case 0:
            // Codes 1 to 16777215 are user transactions, so their parcels must begin with this
            // interface token; system codes skip the check.
            if (code >= 1 && code <= 16777215) {
               data.enforceInterface("androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
            }

            // 1598968902 is Binder's INTERFACE_TRANSACTION, which is answered with the descriptor
            // string.
            if (code == 1598968902) {
               reply.writeString("androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
            } else if (code != 1) {
               if (code != 2) {
                  // Unrecognised codes go to Binder's default handling, whose result is returned.
                  handled = super.onTransact(code, data, reply, flags);
               } else {
                  Parcelable.Creator creator = ErrorStatus.CREATOR;
                  // A leading int of 0 marks a null parcelable, so the mapper can receive null.
                  ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                  callback.setException(ErrorCodeMapper.toException(status));
               }
            } else {
               ArrayList<Permission> permissions = data.createTypedArrayList(Permission.CREATOR);
               ArrayList granted = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(permissions, 10));
               for (Permission permission : permissions) {
                  // Each Permission is reduced to its b field; duplicates collapse when the list
                  // becomes a set.
                  granted.add(permission.b);
               }

               callback.set(CollectionsKt.toSet(granted));
            }
            return handled;
         default:
            if (code >= 1 && code <= 16777215) {
               data.enforceInterface("androidx.health.platform.client.service.IInsertDataCallback");
            }

            if (code == 1598968902) {
               reply.writeString("androidx.health.platform.client.service.IInsertDataCallback");
            } else if (code != 1) {
               if (code != 2) {
                  handled = super.onTransact(code, data, reply, flags);
               } else {
                  Parcelable.Creator creator = ErrorStatus.CREATOR;
                  ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                  callback.setException(ErrorCodeMapper.toException(status));
               }
            } else {
               // Same layout as the error path: a presence int followed by the parcelable, whose
               // ids complete the callback.
               Parcelable.Creator creator = InsertDataResponse.CREATOR;
               InsertDataResponse response = (InsertDataResponse) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
               callback.set(response.ids);
            }
            return handled;
      }
   }
}
