/*
 * Route entity store that supplies the URLs for create, list, fetch, save and delete requests,
 * each built by the inherited urlBuilder. Saving takes its reference from the route itself, and
 * patching always throws UnsupportedOperationException.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteImpl;

import java.net.URL;

import okhttp3.OkHttpClient;

public class RouteUrlProvider extends EntityStoreBase<Route> {

  public RouteUrlProvider(
      OkHttpClient client,
      ResourceConverter converter,
      AuthenticationProvider authenticationProvider,
      EntityCallback<Route> entityCallback,
      TypedMarker<Route> entityWriter,
      EntityCallback<? extends EntityList<Route>> listCallback) {
    // The superclass takes the authentication provider before converter, the reverse of this
    // constructor's order.
    super(client, authenticationProvider, converter, entityCallback, entityWriter, listCallback);
  }

  @Override
  public final URL getCreateUrl() {
    return urlBuilder.buildCreateRouteUrl();
  }

  @Override
  public final URL getListUrl(EntityListRef entityListRef) {
    // List and single fetch both use buildGetRouteUrl and differ only by argument type.
    return urlBuilder.buildGetRouteUrl(entityListRef);
  }

  @Override
  public final URL getDeleteUrl(Reference ref) {
    return urlBuilder.buildDeleteRouteUrl(ref);
  }

  @Override
  public final URL getSaveUrl(Resource resource) {
    Route route = (Route) resource;
    // A resource that is not a RouteImpl fails this cast with ClassCastException.
    return urlBuilder.buildUpdateRouteUrl(((RouteImpl) route).getRef());
  }

  @Override
  public final URL getPatchUrl(Reference ref) {
    throw new
        UnsupportedOperationException("Patch Route is not supported.");
  }

  @Override
  public final URL getFetchUrl(Reference ref) {
    return urlBuilder.buildGetRouteUrl(ref);
  }
}
