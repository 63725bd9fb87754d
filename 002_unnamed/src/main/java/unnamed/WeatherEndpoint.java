/*
 * Supplies the URLs for reading weather from the web API through EntityStoreBase. Only a fetch has
 * a URL; create, save, delete, list and patch each throw UnsupportedOperationException with no
 * message. The fetch URL comes from the inherited urlBuilder after a cast to ServiceUrlBuilder.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.weather.Weather;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The web API's weather readings ("/v7.2/weather/"), read only. The URL builder must be the service
 * one (ApiUrlBuilder); what it has no URL for throws UnsupportedOperationException.
 */
public class WeatherEndpoint extends EntityStoreBase<Weather> {

    public WeatherEndpoint(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter,
            EntityCallback<Weather> parser, TypedMarker<Weather> writer, EntityCallback<? extends EntityList<Weather>> listParser) {
        super(okHttpClient, authenticationProvider, resourceConverter, parser, writer, listParser);
    }

    @Override
    public URL getCreateUrl() {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        // The cast is made on every fetch. A builder of another type throws ClassCastException
        // here, before any request is made.
        return ((ServiceUrlBuilder) urlBuilder).buildGetWeather(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getListUrl(EntityListRef entityListRef) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }
}
