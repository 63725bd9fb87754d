/*
 * Callback that copies one header entry into an OkHttp request builder.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

class HeaderAppender implements ResultCallback4<Map.Entry<String, List<String>>> {
   final HttpRequestFactory outer;
   final Request.Builder builder;

   public HeaderAppender(HttpRequestFactory outer, Request.Builder builder) {
      this.outer = outer;
      this.builder = builder;
   }

   @Override
   public final void onResult(Object value) {
      Map.Entry entry = (Map.Entry)value;
      String name = (String)entry.getKey();
      // Several values become one comma-joined value, so ["a", "b"] is added as "a,b"; addHeader
      // keeps any earlier header of the same name.
      String joined = StringUtils2.join(",", (Collection)entry.getValue());
      this.builder.addHeader(name, joined);
   }
}
