/*
 * Logger built on android.util.Log under a fixed tag. Only error and logWithException write
 * anything. debug, info and warn just call msg.getClass(), which throws NullPointerException on a
 * null message and otherwise does nothing.
 */
package logging;

import android.util.Log;

public final class AndroidLogger implements Logger {

    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void debug(String msg) {
        msg.getClass();
    }

    @Override
    public final void info(String msg) {
        msg.getClass();
    }

    @Override
    public final void warn(String msg) {
        msg.getClass();
    }

    @Override
    public final void error(String msg) {
        Log.e(tag, msg.toString());
    }

    @Override
    public final void logWithException(String msg, Exception ex) {
        Log.e(tag, msg.toString(), ex);
    }

    @Override
    public final boolean isDebugEnabled() {
        // This reports the platform's DEBUG level setting for this tag, whatever debug() itself
        // does.
        return Log.isLoggable(tag, Log.DEBUG);
    }

}
