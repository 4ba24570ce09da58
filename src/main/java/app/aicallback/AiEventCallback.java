/*
 * Declares a Binder callback with five methods and a Stub base class that receives them from
 * another process. A caller writes the interface token and arguments into a Parcel under a
 * transaction code; onTransact checks the token, reads the arguments in the order written, calls
 * the matching method on the subclass and sends an empty reply with no exception.
 */
package app.aicallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AiEventCallback extends IInterface {
    void onReady();
    void onStart();
    void onStop();
    void setListening(boolean on);
    void onEvent(String s, String s2);
    public static abstract class Stub extends Binder implements AiEventCallback {
        /**
         * These numbers are the wire contract: onEvent is offset 3 and setListening offset 4, the
         * reverse of their declaration order, so senders must use these values and not the method
         * order.
         */
        static final int TRANSACTION_onReady = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onStart = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onStop = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setListening = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, "com.qualerix.sprite.aiapp.externalapp.IAiEventCallback");
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            final String DESCRIPTOR = "com.qualerix.sprite.aiapp.externalapp.IAiEventCallback";
            // Only user call codes are token-checked; enforceInterface throws a SecurityException
            // when the sender's token differs from the descriptor, so no handler runs.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // The descriptor query returns before writeNoException, so its reply holds only
                // the string.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onReady: {
                    onReady();
                    break;
                }
                case TRANSACTION_onStart: {
                    onStart();
                    break;
                }
                case TRANSACTION_onStop: {
                    onStop();
                    break;
                }
                case TRANSACTION_setListening: {
                    // Booleans travel as ints: 0 gives false and any other value, such as 1 or -1,
                    // gives true.
                    boolean on  = data.readInt() != 0;
                    setListening(on);
                    break;
                }
                case TRANSACTION_onEvent: {
                    String s  = data.readString();
                    String s2  = data.readString();
                    onEvent(s, s2);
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
