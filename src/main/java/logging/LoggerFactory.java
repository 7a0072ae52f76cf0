/*
 * Caches one Logger per class simple name. On the first request it checks whether Commons Logging
 * can be loaded, and builds a CommonsLogger if so or an AndroidLogger if not. The method is
 * synchronized, so the check and the put cannot interleave.
 */
package logging;

import android.util.Log;

import java.util.HashMap;

public final class LoggerFactory {

    public static HashMap loggers = new HashMap();

    public static synchronized Logger getLogger(Class cls) {
        // The key is the simple name, so classes with the same simple name in different packages
        // share whichever logger was created first.
        Logger logger = (Logger) loggers.get(cls.getSimpleName());
        if (logger == null) {
            boolean hasLibrary = false;
            // 检查 apache commons 库
            try {
                // A ClassNotFoundException means the library is absent and is ignored; other
                // failures are logged, and both cases fall back to AndroidLogger.
                Class.forName("org.apache.commons.logging.LogFactory");
                hasLibrary = true;
            } catch (ClassNotFoundException exception) {
            } catch (Exception exception) {
                Log.e(LoggerFactory.class.getSimpleName(), exception.getMessage());
            }

            if (hasLibrary) {
                // apache commons 库
                logger = new CommonsLogger(cls);
                loggers.put(cls.getSimpleName(), logger);
            } else {
                // Android 原生日志做退路
                logger = new AndroidLogger(cls.getSimpleName());
                loggers.put(cls.getSimpleName(), logger);
            }
        }
        return logger;
    }
}
