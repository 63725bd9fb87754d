/*
 * An immutable holder for one Android Uri, exposed as a ComposerSetters subtype.
 */
package unnamed;

import android.net.Uri;

public final class UriSource extends ComposerSetters {

   public final Uri uri;

   public UriSource(Uri uri) {
      this.uri = uri;
   }
}
