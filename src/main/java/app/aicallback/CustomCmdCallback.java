/*
 * Receives a single custom command, a string plus a byte array, from another process through a
 * Binder Stub. onTransact checks the interface token, reads the two arguments, calls onCustomCmd
 * on the subclass and replies with no exception.
 */
package app.aicallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomCmdCallback extends IInterface {
    void onCustomCmd(String s, byte[] data);
    public static abstract class Stub extends Binder implements CustomCmdCallback {
        static final int TRANSACTION_onCustomCmd = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, "com.qualerix.sprite.aiapp.externalapp.ICustomCmdCallback");
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            final String DESCRIPTOR = "com.qualerix.sprite.aiapp.externalapp.ICustomCmdCallback";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onCustomCmd: {
                    String s  = data.readString();
                    // The string precedes the array on the wire; createByteArray yields null when
                    // the sender wrote a null array, so onCustomCmd may receive null data.
                    byte[] data2  = data.createByteArray();
                    onCustomCmd(s, data2);
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeNoException();
            return true;
        }
        
        @Override
        public IBinder asBinder() { return this; }
    }
}
