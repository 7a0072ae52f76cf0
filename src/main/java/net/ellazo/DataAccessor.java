package net.ellazo;

import errors.ApiErrorHandler;
import errors.ApiException;

import messages.RequestBody;
import messages.RequestResult;
import messages.ResponseBody;
import messages.ResponseHeaders;
import messages.ResponseResult;

/**
 * Every accessor may throw either ApiException or ApiErrorHandler, so callers must handle both.
 */
public abstract interface DataAccessor {
    public ResponseHeaders openStream() throws ApiException, ApiErrorHandler;

    public RequestResult openWriter() throws ApiException, ApiErrorHandler;

    public ResponseBody openCursor() throws ApiException, ApiErrorHandler;

    public ResponseResult openReader() throws ApiException, ApiErrorHandler;

    public RequestBody openTransaction() throws ApiException, ApiErrorHandler;
}
