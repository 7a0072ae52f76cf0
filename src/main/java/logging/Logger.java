package logging;

/**
 * LoggerFactory returns a CommonsLogger when Apache Commons Logging is on the classpath and an
 * AndroidLogger otherwise.
 */
public interface Logger {

    /**
     * 记录debug信息
     *
     * @param msg 调试信息
     */
    void debug(String msg);

    /**
     * 记录info信息
     *
     * @param msg 信息
     */
    void info(String msg);

    /**
     * 记录warn信息
     *
     * @param msg 警告信息
     */
    void warn(String msg);

    /**
     * 记录error信息
     *
     * @param msg 错误信息
     */
    void error(String msg);

    /**
     * 记录日志并附带异常信息
     *
     * @param msg 日志消息
     * @param ex  异常信息
     */
    void logWithException(String msg, Exception ex);

    /**
     * 是否为debug模式
     */
    boolean isDebugEnabled();

}
