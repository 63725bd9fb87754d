/*
 * Static helpers for two separate jobs. The first finds the Android view behind a Compose modifier
 * node. The second turns a HostConfig into HostInfo: it Base64-decodes the url field into
 * ChannelKeyFields JSON, then keeps only the scheme and authority of the settings URL.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

public abstract class InteropUtils {
   public static final View findInteropView(ModifierNode node) {
      AndroidViewHolder holder = Dispatchers.findViewHolder(node.delegate).viewHolder;
      View view;
      if (holder != null) {
         view = holder.getInteropView();
      } else {
         view = null;
      }

      // Both a missing holder and a holder that has no interop view reach Checks.fail.
      if (view != null) {
         return view;
      } else {
         Checks.fail("Could not fetch interop view");
         return null;
      }
   }

   public static final HostInfo buildHostInfo(HostConfig hostConfig) throws ConfigException {
      ChannelKeyFields fields = parseConfig(hostConfig, ComposerSetters.createJsonConfig(new JsonBuilderAction((byte) 0)));
      // parseConfig turns every failure into null, so bad Base64, bad JSON and a null decode all
      // end as ConfigException.MISSING here.
      if (fields != null) {
         String settingsUrl = fields.settingsUrl;
         Uri uri = Uri.parse(settingsUrl);
         String authority = uri.getEncodedAuthority();
         String scheme = uri.getScheme();
         String baseUrl = (new Uri.Builder()).scheme(scheme).encodedAuthority(authority).build().toString();
         String release = Build.VERSION.RELEASE;
         // A null Android release string becomes an empty string.
         return new HostInfo(hostConfig, baseUrl, release == null ? "" : release);
      } else {
         throw ConfigException.MISSING;
      }
   }

   public static final ChannelKeyFields parseConfig(HostConfig hostConfig, ParameterContext format) {
      // The catch takes every Throwable, including the MISSING thrown just below, and turns it
      // into null.
      try {
         ByteString decoded = ByteString.empty;
         decoded = CompatHelper.decodeBase64(hostConfig.url);
         if (decoded == null) {
            throw ConfigException.MISSING;
         }

         String json = decoded.utf8();
         return (ChannelKeyFields)format.decodeFromString((ObjectSerializer2)ChannelKeyFields.Companion.serializer(), json);
      } catch (Throwable e) {
         return null;
      }
   }
}
