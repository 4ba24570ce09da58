/*
 * Receives show, hide, refresh, message and close events for a view from another process through a
 * Binder Stub. onTransact checks the interface token for call codes, reads any arguments,
 * dispatches to the matching abstract method and answers with an empty success reply; only
 * onMessage carries data.
 */
package app.aicallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomViewCallback extends IInterface {
    void onShow();
    void onHide();
    void onRefresh();
    void onMessage(int type, String message);
    void onClose();
    public static abstract class Stub extends Binder implements CustomViewCallback {
        static final int TRANSACTION_onShow = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onHide = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onRefresh = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onClose = IBinder.FIRST_CALL_TRANSACTION + 3;
        /**
         * onMessage is offset 4 and onClose offset 3, the reverse of their declaration order;
         * senders must use these numbers.
         */
        static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, "com.qualerix.sprite.aiapp.externalapp.ICustomViewCallback");
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            final String DESCRIPTOR = "com.qualerix.sprite.aiapp.externalapp.ICustomViewCallback";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onShow: {
                    onShow();
                    break;
                }
                case TRANSACTION_onHide: {
                    onHide();
                    break;
                }
                case TRANSACTION_onRefresh: {
                    onRefresh();
                    break;
                }
                case TRANSACTION_onMessage: {
                    // The int type is read before the message string, the order in which the
                    // caller must write them.
                    int type  = data.readInt();
                    String message  = data.readString();
                    onMessage(type, message);
                    break;
                }
                case TRANSACTION_onClose: {
                    onClose();
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Every handled call, including the ones without arguments, gets an empty success
            // reply, so a waiting caller sees no exception.
            reply.writeNoException();
            return true;
        }
        
        @Override
        public IBinder asBinder() { return this; }
    }
}
