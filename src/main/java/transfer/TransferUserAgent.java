package transfer;

import logging.Logger;
import logging.LoggerFactory;

import request.HeaderWriter;
import request.RequestBuilder;

public final class TransferUserAgent {
    public static final Logger log = LoggerFactory.getLogger(TransferUserAgent.class);
    public static final Object lock = new Object();
    public static String userAgentSuffix = "";

    /**
     * Writes the multipart agent header: the prefix from getUserAgentPrefix, then version 2.7.7,
     * after the "TransferService_multipart/" start.
     */
    public static void addMultipartUserAgent(RequestBuilder requestBuilder) {
        HeaderWriter headerWriter = requestBuilder.headers;
        StringBuilder builder = androidx.activity.a_2.a("TransferService_multipart/");
        builder.append(getUserAgentPrefix());
        builder.append("2.7.7");
        headerWriter.addHeader(builder.toString());
    }

    public static void addUserAgent(RequestBuilder requestBuilder) {
        HeaderWriter headerWriter = requestBuilder.headers;
        StringBuilder builder = androidx.activity.a_2.a("TransferService/");
        builder.append(getUserAgentPrefix());
        builder.append("2.7.7");
        headerWriter.addHeader(builder.toString());
    }

    /**
     * Returns the trimmed suffix plus "/", or "" when the suffix is null or blank. Example: " app
     * " gives "app/". The read happens under lock.
     */
    public static String getUserAgentPrefix() {
        String str;
        synchronized (lock) {
            str = userAgentSuffix;
            if (str != null && !str.trim().isEmpty()) {
                str = userAgentSuffix.trim() + "/";
            } else {
                str = "";
            }
        }
        return str;
    }
}
