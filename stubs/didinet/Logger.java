/*
 * Stand-in for the logger of the maker's networking library (didinet), which no registry serves:
 * the one member the app calls, writing to Android's log.
 */
package didinet;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
