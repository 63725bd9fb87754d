/*
 * Defines the one-method binder contract for a channel, together with its stub and proxy pair.
 * ChannelProxy writes the interface token, a presence flag and the Message, sends transaction 1,
 * then reads an exception marker, an optional AntIpcResult and an optional error bundle.
 * Stub.onTransact reads that same layout, calls the implementation's handleMessage, and writes its
 * reply in exactly the order the proxy reads it back. Both sides read by position, so any change
 * to the order of fields must be made in both places together.
 */
package com.dsi.ant.channel.ipc.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of one acquired channel: every channel command is a generic message call, sent
 * as transaction code 1.
 */
public interface IAntChannelAidl extends IInterface {
    /**
     * The result may be null. Errors come back through the caller's bundle: across processes, the
     * proxy overwrites that bundle with what the service filled in.
     */
    AntIpcResult handleMessage(Message message, Bundle error) throws RemoteException;

    abstract class Stub extends Binder implements IAntChannelAidl {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object within the same process, which skips parceling entirely.
            attachInterface(this, "com.dsi.ant.channel.ipc.aidl.IAntChannelAidl");
        }

        /**
         * Returns null for null, the local object within the same process, and otherwise a proxy.
         */
        public static IAntChannelAidl asInterface(IBinder obj) {
            IAntChannelAidl aidl;
            if (obj == null) {
                aidl = null;
            } else {
                IInterface localInterface = obj.queryLocalInterface("com.dsi.ant.channel.ipc.aidl.IAntChannelAidl");
                // A local object that is not an IAntChannelAidl still gets a proxy, so the cast is
                // never made on the wrong type.
                aidl = localInterface != null && localInterface instanceof IAntChannelAidl ? (IAntChannelAidl) localInterface : new ChannelProxy(obj);
            }
            return aidl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled;
            switch (code) {
                case 1:
                    {
                        // Parcel.enforceInterface throws SecurityException when the token the
                        // caller wrote does not match this descriptor.
                        data.enforceInterface("com.dsi.ant.channel.ipc.aidl.IAntChannelAidl");
                        // The flag written by the proxy tells whether a Message follows; 0 hands
                        // null to the implementation.
                        Message message = data.readInt() != 0 ? Message.CREATOR.createFromParcel(data) : null;
                        // Created fresh for the implementation to fill. It is never null, so the
                        // reply always includes an error bundle.
                        Bundle bundle = new Bundle();
                        AntIpcResult result = handleMessage(message, bundle);
                        // This marker is written first because the proxy calls readException
                        // before reading anything else.
                        reply.writeNoException();
                        if (result != null) {
                            // A presence flag of 1 precedes the result, and 0 stands for a null
                            // result; the proxy reads the same flag.
                            reply.writeInt(1);
                            // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        if (bundle != null) {
                            reply.writeInt(1);
                            bundle.writeToParcel(reply, 1);
                            handled = true;
                            break;
                        } else {
                            reply.writeInt(0);
                            handled = true;
                            break;
                        }
                    }
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, the query that returns the
                // descriptor.
                case 1598968902:
                    reply.writeString("com.dsi.ant.channel.ipc.aidl.IAntChannelAidl");
                    handled = true;
                    break;
                default:
                    // Any other transaction code is left to Binder's default handling.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
            }
            return handled;
        }

        private static class ChannelProxy implements IAntChannelAidl {
            /**
             * This is the remote stub's binder. asBinder returns it so the proxy can itself be
             * passed across IPC.
             */
            private IBinder remote;

            ChannelProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public AntIpcResult handleMessage(Message message, Bundle error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                AntIpcResult _result;
                try {
                    _data.writeInterfaceToken("com.dsi.ant.channel.ipc.aidl.IAntChannelAidl");
                    if (message != null) {
                        _data.writeInt(1);
                        // Flag 0 marks an ordinary argument, not a return value.
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Transaction flags of 0 make this a blocking two-way call that waits for the
                    // reply.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception raised on the remote side before the reply is parsed.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = AntIpcResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    if (_reply.readInt() != 0) {
                        // The stub always writes a bundle, so error must be non-null here or a
                        // NullPointerException follows. Its contents are replaced by what the
                        // service filled in.
                        error.readFromParcel(_reply);
                    }
                } finally {
                    // Parcels are recycled on every path, including when an exception is thrown.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
