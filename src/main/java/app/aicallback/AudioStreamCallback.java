/*
 * Receives audio chunks, error reports and stream on/off changes from another process through a
 * Binder Stub. onTransact checks the interface token for call codes, reads each transaction's
 * arguments in their wire order, calls the matching abstract method and replies with no exception;
 * a subclass supplies the three handlers.
 */
package app.aicallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AudioStreamCallback extends IInterface {
    void onAudioData(byte[] data, int offset, int length);
    void onError(int code, String message);
    void onStreamState(boolean active);
    public static abstract class Stub extends Binder implements AudioStreamCallback {
        static final int TRANSACTION_onAudioData = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onStreamState = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, "com.qualerix.sprite.aiapp.externalapp.IAudioStreamCallback");
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            final String DESCRIPTOR = "com.qualerix.sprite.aiapp.externalapp.IAudioStreamCallback";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onAudioData: {
                    // The length-prefixed array is read first, then the offset and length, which
                    // are handed on exactly as sent without being checked against the array here.
                    byte[] data2 = data.createByteArray();
                    int off  = data.readInt();
                    int len  = data.readInt();
                    onAudioData(data2, off, len);
                    break;
                }
                case TRANSACTION_onError: {
                    int errorCode  = data.readInt();
                    String errorMsg  = data.readString();
                    onError(errorCode, errorMsg);
                    break;
                }
                case TRANSACTION_onStreamState: {
                    // A nonzero int means the stream is active.
                    boolean on  = data.readInt() != 0;
                    onStreamState(on);
                    break;
                }
                // Unknown codes fall to Binder.onTransact, which handles the system transactions
                // and returns false for the rest.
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
