/*
 * HTTP failure holding the response code. It uses code 2004 and the message "Response code: "
 * followed by the code.
 */
package unnamed;

import java.util.Map;

public final class HttpResponseCodeException extends HttpSourceException {

   public final int code;


   public HttpResponseCodeException(int code, BaseRetryException source, Map headers) {
      super(2004, source, HashCombiner.withPrefix(code, "Response code: "));
      this.code = code;
   }
}
