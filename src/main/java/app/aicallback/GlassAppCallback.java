/*
 * Receives an app's foreground, visibility, active and focus state plus a result report from
 * another process through a Binder Stub. onTransact checks the interface token on call codes,
 * decodes each transaction's arguments in wire order, calls the matching abstract method and
 * writes an empty no-exception reply. The four state callbacks each carry one flag; onResult
 * carries a string and a flag.
 */
package app.aicallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GlassAppCallback extends IInterface {
    void onForeground(boolean foreground);
    void onVisible(boolean visible);
    void onActive(boolean active);
    void onFocus(boolean focused);
    void onResult(String data, boolean result);
    public static abstract class Stub extends Binder implements GlassAppCallback {
        static final int TRANSACTION_onForeground = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onVisible = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onActive = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onFocus = IBinder.FIRST_CALL_TRANSACTION + 3;
        /**
         * Codes follow declaration order at offsets 0 to 4 from FIRST_CALL_TRANSACTION; inserting
         * a method in the middle would shift later codes and break existing senders.
         */
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, "com.qualerix.sprite.aiapp.externalapp.IGlassAppCallback");
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            final String DESCRIPTOR = "com.qualerix.sprite.aiapp.externalapp.IGlassAppCallback";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onForeground: {
                    // Each state flag is a single int: 0 means false and any other value true.
                    boolean foreground  = data.readInt() != 0;
                    onForeground(foreground);
                    break;
                }
                case TRANSACTION_onVisible: {
                    boolean visible  = data.readInt() != 0;
                    onVisible(visible);
                    break;
                }
                case TRANSACTION_onActive: {
                    boolean active  = data.readInt() != 0;
                    onActive(active);
                    break;
                }
                case TRANSACTION_onFocus: {
                    boolean focused  = data.readInt() != 0;
                    onFocus(focused);
                    break;
                }
                case TRANSACTION_onResult: {
                    // The string is read before the int.
                    String resultData  = data.readString();
                    // Any nonzero int becomes true.
                    boolean result  = data.readInt() != 0;
                    onResult(resultData, result);
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // The reply is written only for handled codes; the descriptor query and unknown codes
            // return earlier.
            reply.writeNoException();
            return true;
        }
        
        @Override
        public IBinder asBinder() { return this; }
    }
}
