/*
 * Forwards warnings to android.util.Log.w with tag and message unchanged.
 */
package app.log;

/**
 * The app's logger; hands each message on to android.util.Log.
 */
public final class Log {

    private Log() {
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
