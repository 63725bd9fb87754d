/*
 * Turns an HTTP failure into an exception that carries the status code, the response body and an
 * ErrorCode chosen from the status. The ErrorCode-only constructor leaves the code at 0 and the
 * body null. toString adds both values to the superclass text.
 */
package unnamed;

public class HttpResponseException extends ActivityTypeException {
    private int responseCode;
    private String responseBody;

    public HttpResponseException(ErrorCode errorCode) {
        super(errorCode);
    }

    public HttpResponseException(int statusCode, String responseBody) {
        // Exact codes are tested before the ranges. So 404 gives NOT_FOUND, 418 gives CLIENT_ERROR
        // and 503 gives SERVER_ERROR. Anything outside 400 to 599, such as 302 or 0, gives
        // NETWORK.
        super(statusCode == 400 ?
                        ErrorCode.BAD_REQUEST :
                        statusCode == 401 ?
                                ErrorCode.NOT_AUTHENTICATED :
                                statusCode == 403 ?
                                        ErrorCode.FORBIDDEN :
                                        statusCode == 404 ?
                                                ErrorCode.NOT_FOUND :
                                                statusCode == 409 ?
                                                        ErrorCode.CONFLICT :
                                                        statusCode >= 400 && statusCode <= 499 ?
                                                                ErrorCode.CLIENT_ERROR :
                                                                statusCode >= 500 && statusCode <= 599 ?
                                                                        ErrorCode.SERVER_ERROR :
                                                                        ErrorCode.NETWORK
        );
        this.responseCode = statusCode;
        this.responseBody = responseBody;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getResponseBody() {
        return this.responseBody;
    }

    @Override
    public final String toString() {
        return super.toString() + " responseCode=" + this.responseCode + " responseBody=" + this.responseBody;
    }

}
