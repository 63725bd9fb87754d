/*
 * Normalises a request path to a form that starts with a slash and compiles it as a regular
 * expression, keeping method, query and body alongside it.
 */
package unnamed;

import java.net.URL;
import java.util.regex.Pattern;

public final class RequestPattern {
    private String body;
    private String method;
    private String query;
    private String urlPath;
    private Pattern uriPathPattern;

    public RequestPattern(String method, String path, String query, String body) {
        this.method = method;
        this.query = query;
        this.body = body;
        this.urlPath = path;
        // If parsing fails, the path is kept as given.
        try {
            // A full URL keeps only its path part; a bare path makes the constructor throw, stays
            // as given, and then gains a leading slash.
            this.urlPath = new URL(path).getPath();
        } catch (Exception unused) {
        }
        if (!this.urlPath.startsWith("/")) {
            this.urlPath = "/" + this.urlPath;
        }
        // Flag 34 is CASE_INSENSITIVE (2) plus DOTALL (32), and any regex characters in the path
        // keep their regex meaning.
        this.uriPathPattern = Pattern.compile(this.urlPath, 34);
    }

}
