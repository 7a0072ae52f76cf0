/*
 * Logger that passes each call to an Apache Commons Logging Log for the given class.
 * logWithException maps to error with the exception attached, and isDebugEnabled reports the
 * underlying log's setting.
 */
package logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CommonsLogger implements Logger {

    public Log log;

    public CommonsLogger(Class logsClass) {
        // LogFactory picks the concrete logging implementation at runtime, and the Log is fetched
        // once per instance.
        log = LogFactory.getLog(logsClass);
    }

    @Override
    public final void debug(String msg) {
        log.debug(msg);
    }

    @Override
    public final void info(String msg) {
        log.info(msg);
    }

    @Override
    public final void warn(String msg) {
        log.warn(msg);
    }

    @Override
    public final void error(String msg) {
        log.error(msg);
    }

    @Override
    public final void logWithException(String msg, Exception ex) {
        log.error(msg, ex);
    }

    @Override
    public final boolean isDebugEnabled() {
        return log.isDebugEnabled();
    }

}
