/*
 * Defines a Binder IPC contract for starting and stopping a push service, in the standard AIDL
 * shape. On the service side, Stub is subclassed, and its onTransact decodes each incoming call by
 * transaction code and runs the matching method. On the client side, asInterface returns either
 * the same-process object or a Proxy, which packs each call into a Parcel and sends it through
 * transact. Both sides must agree on the descriptor, the transaction codes and the order of fields
 * in each Parcel. A static default implementation can stand in when the remote side does not
 * handle a call.
 */
package com.melsatra.mynetvue4.service.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPushAidlInterface extends IInterface {
    /**
     * Demonstrates some basic types that you can use as parameters
     * and return values in AIDL.
     */
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat,
                    double aDouble, String aString) throws RemoteException;

    void startService() throws RemoteException;

    void stopService() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IPushAidlInterface {
        /**
         * Interface token written by every proxy call and checked by every Stub call;
         * enforceInterface throws SecurityException when the token differs.
         */
        private static final String DESCRIPTOR = "com.melsatra.mynetvue4.service.push.IPushAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object with the Binder under the descriptor, so queryLocalInterface
            // in the same process finds it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPushAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IPushAidlInterface asInterface(IBinder obj) {
            // A null binder maps to null rather than to a proxy.
            if ((obj == null)) {
                return null;
            }
            // Within the same process the Stub itself is returned, so calls are plain method calls
            // with no parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPushAidlInterface))) {
                return ((IPushAidlInterface) iin);
            }
            // Otherwise the binder belongs to another process, and calls go through a Proxy.
            return new IPushAidlInterface.Stub.Proxy(obj);
        }

        public static boolean setDefaultImpl(IPushAidlInterface impl) {
            // The default can be set only once per process. Once it is set, any further call
            // throws, whether the argument is null or not. Before that, a null argument returns
            // false and changes nothing.
            if (IPushAidlInterface.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                IPushAidlInterface.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPushAidlInterface getDefaultImpl() {
            return IPushAidlInterface.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION asks for the descriptor, which is written back without an
                // interface check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_basicTypes: {
                    // Arguments are read in exactly the order Proxy.basicTypes writes them; the
                    // boolean travels as an int, so any non-zero value reads as true.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    String _arg5;
                    _arg5 = data.readString();
                    basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // Marks the reply as carrying no exception, so the caller's readException
                    // returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startService: {
                    data.enforceInterface(DESCRIPTOR);
                    startService();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopService: {
                    data.enforceInterface(DESCRIPTOR);
                    stopService();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which returns false for them, and that lets the
                    // proxy fall back to the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Codes start at IBinder.FIRST_CALL_TRANSACTION, which is 1, giving 1, 2 and 3; both ends
         * must use the same values for a call to reach the right method.
         */
        static final int TRANSACTION_basicTypes = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startService = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopService = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Proxy implementation of IPushAidlInterface, so that we can
         * call it transparently.
         */
        private static class Proxy implements IPushAidlInterface {
            /**
             * Binder of the remote Stub; every call is sent through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Demonstrates some basic types that you can use as parameters
             * and return values in AIDL.
             */
            public void basicTypes(int anInt, long aLong, boolean aBoolean,
                                   float aFloat, double aDouble, String aString) throws RemoteException {
                // Both parcels come from Android's pool and are returned in the finally block,
                // even when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    // Booleans are sent as 1 or 0 to match the int that onTransact reads.
                    _data.writeInt(((aBoolean) ? (1) : (0)));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);
                    // Flag 0 makes this a blocking two-way call that waits for the reply.
                    boolean _status = mRemote.transact(TRANSACTION_basicTypes, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code. A
                    // default implementation, if set, then runs locally instead, and the reply is
                    // not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().basicTypes(anInt, aLong, aBoolean, aFloat, aDouble, aString);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startService() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_startService, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startService();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopService() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_stopService, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopService();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one default serves every proxy of this interface in the process; it is
             * set through Stub.setDefaultImpl.
             */
            public static IPushAidlInterface sDefaultImpl;
        }
    }

    /**
     * Every call does nothing, and asBinder returns null because no Binder backs this object.
     */
    class Default implements IPushAidlInterface {

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }

        @Override
        public void startService() throws RemoteException {
        }

        @Override
        public void stopService() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
