/*
 * Entity store for weather associations that supports only fetching by reference. getFetchUrl
 * builds its URL through the base class's urlBuilder, cast to ServiceUrlBuilder. Every other URL
 * method throws UnsupportedOperationException, so any base-class path that asks for a create,
 * patch, list, delete or save URL fails with that exception.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.weather.association.WeatherAssociation;

import java.net.URL;

import okhttp3.OkHttpClient;

public class WeatherAssociationUrlProvider extends EntityStoreBase<WeatherAssociation> {
    public WeatherAssociationUrlProvider(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter, EntityCallback<WeatherAssociation> entityCallback, TypedMarker<WeatherAssociation> typedMarker, EntityCallback<? extends EntityList<WeatherAssociation>> entityCallback2) {
        // Passes all collaborators to EntityStoreBase unchanged.
        super(okHttpClient, authenticationProvider, resourceConverter, entityCallback, typedMarker, entityCallback2);
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getListUrl(EntityListRef entityListRef) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        // The cast requires the base class's urlBuilder to be a ServiceUrlBuilder; any other type
        // fails with a ClassCastException.
        return ((ServiceUrlBuilder) this.urlBuilder).buildGetWeatherAssociation(reference);
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        WeatherAssociation weatherAssociation = (WeatherAssociation) resource;
        throw new UnsupportedOperationException();
    }
}
