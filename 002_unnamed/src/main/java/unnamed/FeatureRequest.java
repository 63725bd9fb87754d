package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.feature.Feature;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * Only listing is supported. Every other URL getter returns null, and the constructor passes null
 * for two of the base-class arguments.
 */
public class FeatureRequest extends EntityStoreBase<Feature> {
   @Override
   public final URL getSaveUrl(Resource tag) {
      Feature feature = (Feature)tag;
      return null;
   }

   @Override
   public final URL getFetchUrl(Reference entity) {
      return null;
   }

   @Override
   public final URL getPatchUrl(Reference selfReference) {
      return null;
   }

   @Override
   public final URL getDeleteUrl(Reference reference) {
      return null;
   }

   @Override
   public final URL getListUrl(EntityListRef listReference) {
      return urlBuilder.buildGetFeaturesListUrl(listReference);
   }

   @Override
   public final URL getCreateUrl() {
      return null;
   }

   public FeatureRequest(OkHttpClient httpClient, AuthenticationProvider authenticationProvider, ResourceConverter urlBuilder, EntityCallback<EntityList<Feature>> cb) {
      super(httpClient, authenticationProvider, urlBuilder, null, null, cb);
   }
}
