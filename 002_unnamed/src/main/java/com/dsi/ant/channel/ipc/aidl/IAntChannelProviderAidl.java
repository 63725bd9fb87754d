/*
 * Defines the Binder contract a client uses to get ANT channels from a remote service. It can
 * acquire a channel by an int network preference or by a network key, count the channels available
 * for given capabilities, ask whether the legacy interface is in use, and forward a generic
 * Message. The service side extends Stub, whose onTransact decodes each numbered transaction,
 * calls the matching abstract method and writes the reply. Clients get a ChannelProviderProxy from
 * asInterface; it writes the same fields in the same order and reads the reply back. Both sides
 * must agree on transaction codes 1 to 5 and on the field order, including the int presence flag
 * before each nullable Parcelable.
 */
package com.dsi.ant.channel.ipc.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import com.dsi.ant.channel.Capabilities;

public interface IAntChannelProviderAidl extends IInterface {
    /**
     * Returns the acquired channel, or null if none was given; the service can add error details
     * to the error Bundle, which the proxy fills in place from the reply.
     */
    IAntChannelAidl acquireChannel(int networkPreference, Capabilities requiredCapabilities, Capabilities desiredCapabilities, Bundle error) throws RemoteException;

    IAntChannelAidl acquireChannelKey(byte[] networkKey, Capabilities requiredCapabilities, Capabilities desiredCapabilities, Bundle error) throws RemoteException;

    int getNumChannelsAvailable(Capabilities requiredCapabilities) throws RemoteException;

    boolean isLegacyInterfaceInUse() throws RemoteException;

    AntIpcResult handleMessage(Message message, Bundle error) throws RemoteException;

    abstract class Stub extends Binder implements IAntChannelProviderAidl {

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself, so same-process callers skip parceling entirely.
            this.attachInterface(this, "com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
        }

        /**
         * Returns null for a null binder. In the same process it returns the Stub itself, so calls
         * are direct Java calls. Otherwise it wraps the binder in a proxy whose methods go through
         * transact.
         */
        public static IAntChannelProviderAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                return iin != null && iin instanceof IAntChannelProviderAidl ? (IAntChannelProviderAidl) iin : new ChannelProviderProxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes 1 to 5 map to the five interface methods in declaration order and must match the
         * codes the proxy passes to transact. Each case reads the request fields in the proxy's
         * write order, then writes the no-exception header followed by the results.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Checks the interface token the proxy wrote with writeInterfaceToken; a
                    // mismatched descriptor makes Parcel throw SecurityException before any
                    // argument is read.
                    data.enforceInterface("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    int whichNetwork = data.readInt();
                    Capabilities requiredCapabilities;
                    // Each Capabilities is preceded by an int flag: 0 means null and nothing
                    // follows, any other value means a parcelled object follows.
                    if (data.readInt() != 0) {
                        requiredCapabilities = Capabilities.CREATOR.createFromParcel(data);
                    } else {
                        requiredCapabilities = null;
                    }

                    Capabilities desiredCapabilities;
                    if (data.readInt() != 0) {
                        desiredCapabilities = Capabilities.CREATOR.createFromParcel(data);
                    } else {
                        desiredCapabilities = null;
                    }

                    // The implementation always receives a fresh, non-null Bundle to put error
                    // details into, and that Bundle is sent back even if nothing was added.
                    Bundle error = new Bundle();
                    IAntChannelAidl channel = this.acquireChannel(whichNetwork, requiredCapabilities, desiredCapabilities, error);
                    reply.writeNoException();
                    // A null channel is written as a null binder, which the proxy's
                    // IAntChannelAidl.Stub.asInterface turns back into null.
                    reply.writeStrongBinder(channel != null ? channel.asBinder() : null);
                    if (error != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                        // as a return value rather than an argument.
                        error.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 2:
                    data.enforceInterface("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    // Reads the length-prefixed array written by writeByteArray; a null key sent
                    // by the proxy arrives here as null.
                    byte[] networkKey = data.createByteArray();
                    Capabilities keyRequiredCapabilities;
                    if (data.readInt() != 0) {
                        keyRequiredCapabilities = Capabilities.CREATOR.createFromParcel(data);
                    } else {
                        keyRequiredCapabilities = null;
                    }

                    Capabilities keyDesiredCapabilities;
                    if (data.readInt() != 0) {
                        keyDesiredCapabilities = Capabilities.CREATOR.createFromParcel(data);
                    } else {
                        keyDesiredCapabilities = null;
                    }

                    Bundle keyError = new Bundle();
                    IAntChannelAidl keyChannel = this.acquireChannelKey(networkKey, keyRequiredCapabilities, keyDesiredCapabilities, keyError);
                    reply.writeNoException();
                    reply.writeStrongBinder(keyChannel != null ? keyChannel.asBinder() : null);
                    if (keyError != null) {
                        reply.writeInt(1);
                        keyError.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 3:
                    data.enforceInterface("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    Capabilities availableRequiredCapabilities;
                    if (data.readInt() != 0) {
                        availableRequiredCapabilities = Capabilities.CREATOR.createFromParcel(data);
                    } else {
                        availableRequiredCapabilities = null;
                    }

                    int numChannelsAvailable = this.getNumChannelsAvailable(availableRequiredCapabilities);
                    reply.writeNoException();
                    reply.writeInt(numChannelsAvailable);
                    return true;
                case 4:
                    data.enforceInterface("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    boolean legacyInterfaceInUse = this.isLegacyInterfaceInUse();
                    reply.writeNoException();
                    // The boolean travels as 1 or 0; the proxy treats any non-zero value as true.
                    reply.writeInt(legacyInterfaceInUse ? 1 : 0);
                    return true;
                case 5:
                    data.enforceInterface("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    Message command;
                    if (data.readInt() != 0) {
                        command = Message.CREATOR.createFromParcel(data);
                    } else {
                        command = null;
                    }

                    Bundle messageError = new Bundle();
                    // The reply carries two flagged values in a fixed order, first the result and
                    // then the error Bundle, and the proxy reads them in that same order.
                    AntIpcResult result = this.handleMessage(command, messageError);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    if (messageError != null) {
                        reply.writeInt(1);
                        messageError.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // This is Binder's interface-descriptor query code; it is answered with the
                // descriptor string without enforcing an interface token.
                case 1598968902:
                    reply.writeString("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    return true;
                default:
                    // Unknown codes fall through to Binder, which handles its own system codes and
                    // reports the rest as not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side view of a remote provider. Each method obtains two pooled Parcels, writes
         * the token and arguments, makes a blocking transact and decodes the reply. Both Parcels
         * are recycled in finally, so they are returned even when transact or readException
         * throws.
         */
        private static class ChannelProviderProxy implements IAntChannelProviderAidl {

            private IBinder remote;

            ChannelProviderProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public IAntChannelAidl acquireChannel(int networkPreference, Capabilities requiredCapabilities, Capabilities desiredCapabilities, Bundle error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                IAntChannelAidl _result;
                try {
                    _data.writeInterfaceToken("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    _data.writeInt(networkPreference);
                    if (requiredCapabilities != null) {
                        _data.writeInt(1);
                        requiredCapabilities.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (desiredCapabilities != null) {
                        _data.writeInt(1);
                        desiredCapabilities.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make this a synchronous call that blocks until the service has
                    // written its reply.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the service wrote in place of writeNoException,
                    // before any result field is read.
                    _reply.readException();
                    _result = IAntChannelAidl.Stub.asInterface(_reply.readStrongBinder());
                    if (_reply.readInt() != 0) {
                        // The caller's Bundle is filled in place, so error must be non-null
                        // whenever the service sends a Bundle back.
                        error.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IAntChannelAidl acquireChannelKey(byte[] networkKey, Capabilities requiredCapabilities, Capabilities desiredCapabilities, Bundle error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                IAntChannelAidl _result;
                try {
                    _data.writeInterfaceToken("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    // writeByteArray accepts null and writes a length marker that the stub's
                    // createByteArray turns back into null.
                    _data.writeByteArray(networkKey);
                    if (requiredCapabilities != null) {
                        _data.writeInt(1);
                        requiredCapabilities.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (desiredCapabilities != null) {
                        _data.writeInt(1);
                        desiredCapabilities.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = IAntChannelAidl.Stub.asInterface(_reply.readStrongBinder());
                    if (_reply.readInt() != 0) {
                        error.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int getNumChannelsAvailable(Capabilities requiredCapabilities) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    if (requiredCapabilities != null) {
                        _data.writeInt(1);
                        requiredCapabilities.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // The count is returned exactly as the service wrote it, with no range check
                    // on this side.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public boolean isLegacyInterfaceInUse() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public AntIpcResult handleMessage(Message message, Bundle error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                AntIpcResult _result;
                try {
                    _data.writeInterfaceToken("com.dsi.ant.channel.ipc.aidl.IAntChannelProviderAidl");
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        // A zero flag means the service returned no result, and the method then
                        // returns null.
                        _result = AntIpcResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    if (_reply.readInt() != 0) {
                        error.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
