/*
 * Rejects every notification by logging a warning instead of delivering it.
 */
package app.notify;

import app.log.Log;
import auth.StatusObserver;

public abstract class UnsupportedNotifier implements Notifier {
    @Override
    public final void notify(Object shape) {
        Log.warn(StatusObserver.class.getSimpleName(), "Notification is not supported");
    }
}
