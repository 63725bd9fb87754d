/*
 * Parses a route JSON stream with Gson into a RouteResponse and converts it to a Route.
 */
package unnamed;

import com.ua.zenvenix.route.Route;

import java.io.InputStream;
import java.io.InputStreamReader;

public class RouteParser implements ResultCallback<Route> {

   private com.google.gson.Gson gson;

   public RouteParser(com.google.gson.Gson gson) {
      this.gson = gson;
   }

   @Override
   public final Object parse(InputStream inputStream) {
      JsonStreamReader jsonReader = new JsonStreamReader(new InputStreamReader(inputStream));
      com.ua.zenvenix.route.RouteResponse routeV2 = (com.ua.zenvenix.route.RouteResponse)this.gson.c(jsonReader, com.ua.zenvenix.route.RouteResponse.class);
      // The parsed value is not checked, so a null parse result is passed straight to toRoute.
      return com.ua.zenvenix.route.RouteResponse.toRoute(routeV2);
   }
}
