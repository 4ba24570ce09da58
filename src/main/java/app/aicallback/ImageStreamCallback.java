/*
 * Receives image bytes and image format details from another process through a Binder Stub.
 * onTransact checks the interface token on call codes, reads the arguments, calls onImageData or
 * onImageInfo on the subclass and replies with no exception.
 */
package app.aicallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ImageStreamCallback extends IInterface {
    void onImageData(byte[] data);
    void onImageInfo(int format, String meta);
    public static abstract class Stub extends Binder implements ImageStreamCallback {
        static final int TRANSACTION_onImageData = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onImageInfo = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, "com.qualerix.sprite.aiapp.externalapp.IImageStreamCallback");
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            final String DESCRIPTOR = "com.qualerix.sprite.aiapp.externalapp.IImageStreamCallback";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onImageData: {
                    // The whole image arrives as one length-prefixed byte array, which may be null
                    // if the sender wrote null.
                    byte[] data2  = data.createByteArray();
                    onImageData(data2);
                    break;
                }
                case TRANSACTION_onImageInfo: {
                    // format is an int read before the meta string; both are passed on unchanged.
                    int format  = data.readInt();
                    String meta  = data.readString();
                    onImageInfo(format, meta);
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
