package lib.app.base.error;

import com.appkit.common.log.AppLog;

/**
 * Reports an error to the app's log.
 */
public class ErrorReporter {
    public static void report(Throwable t) {
        AppLog.report(t);
    }
}
