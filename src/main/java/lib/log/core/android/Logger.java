package lib.log.core.android;

import com.appkit.common.log.AppLog;

/**
 * Logs an error to the app's log.
 */
public class Logger {
    public static void error(String message, Throwable t) {
        AppLog.error(message, t);
    }
}
