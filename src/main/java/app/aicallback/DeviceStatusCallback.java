/*
 * Receives device status changes from another process through a Binder Stub: whether the device is
 * worn, battery level, charging state and network state. onTransact checks the interface token for
 * call codes, reads the single argument each transaction carries, calls the matching abstract
 * method and replies with no exception.
 */
package app.aicallback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceStatusCallback extends IInterface {
    void onWearStateChanged(boolean worn);
    void onBatteryChanged(String percent);
    void onPowerChanged(boolean charging);
    void onNetworkChanged(String state);
    public static abstract class Stub extends Binder implements DeviceStatusCallback {
        static final int TRANSACTION_onWearStateChanged = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onBatteryChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onPowerChanged = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onNetworkChanged = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            this.attachInterface(this, "com.qualerix.sprite.aiapp.externalapp.IDeviceStatusCallback");
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            final String DESCRIPTOR = "com.qualerix.sprite.aiapp.externalapp.IDeviceStatusCallback";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onWearStateChanged: {
                    // Flags arrive as ints; 0 gives false and any nonzero value gives true, the
                    // same for the charging flag below.
                    boolean worn  = data.readInt() != 0;
                    onWearStateChanged(worn);
                    break;
                }
                case TRANSACTION_onBatteryChanged: {
                    // The battery level comes as a string, not a number, and is passed on
                    // unparsed; a null written by the sender stays null.
                    String percent  = data.readString();
                    onBatteryChanged(percent);
                    break;
                }
                case TRANSACTION_onPowerChanged: {
                    boolean charging  = data.readInt() != 0;
                    onPowerChanged(charging);
                    break;
                }
                case TRANSACTION_onNetworkChanged: {
                    String state  = data.readString();
                    onNetworkChanged(state);
                    break;
                }
                // Codes outside the four handled ones go to Binder.onTransact, which handles
                // system transactions and returns false for the others.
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
