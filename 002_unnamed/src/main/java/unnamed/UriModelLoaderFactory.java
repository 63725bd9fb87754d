/*
 * Loader for media content Uris: handles accepts a Uri only when isMediaContentUri does.
 * buildLoadData pairs a CacheKey on that Uri with a MediaUriFetcher, which gets the file and HTTP
 * loaders, target size, options and data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoaderFactory implements DataLoader {
    public final Context appContext;
    public final DataLoader fileLoader;
    public final DataLoader httpLoader;
    public final Class dataClass;

    public UriModelLoaderFactory(Context context, DataLoader fileLoader, DataLoader httpLoader, Class dataClass) {
        // Stores the application context, so the context passed in is not retained.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.httpLoader = httpLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadRequest buildLoadData(Object o, int width, int height, LoadOptions options) {
        // Callers must pass a Uri; any other type throws ClassCastException here.
        Uri uri = (Uri) o;
        CacheKey key = new CacheKey(uri);
        Context context = this.appContext;
        DataLoader httpLoader = this.httpLoader;
        Object sentinel = MediaUriFetcher.MARKER;
        MediaUriFetcher fetcher = new MediaUriFetcher(context, this.fileLoader, httpLoader, uri, width, height, options, this.dataClass);
        return new LoadRequest(key, fetcher);
    }

    @Override
    public final boolean handles(Object obj) {
        return AppUtils2.isMediaContentUri((Uri) obj);
    }
}
