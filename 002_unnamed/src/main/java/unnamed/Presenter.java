/*
 * Opens a BaseUriRequest for a URI and a source stream, and can throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface Presenter {
    BaseUriRequest open(Uri uri, SourceInputStream sourceInputStream) throws IOException;
}
