/*
 * Data source exception carrying a numeric response code. Its message is built from a "Response
 * code: " prefix and the code.
 */
package unnamed;

import java.util.Map;

public final class ResponseCodeException extends DataSourceException {
    public final int responseCode;

    public ResponseCodeException(int responseCode, Map headerFields) {
        super(StringUtils.withPrefix(26, responseCode, "Response code: "));
        this.responseCode = responseCode;
    }
}
