/*
 * Opens an HttpURLConnection for a given string; failures surface as IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface HttpConnectionFactory {
    HttpURLConnection newHttpURLConnection(String str) throws IOException;
}
