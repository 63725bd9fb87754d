/*
 * Loads a resource by id through a decoder as part of a data-fetch pipeline. loadData opens the
 * resource with the theme and resources, keeps the result and reports it to the callback; cleanup
 * later closes that kept result. The data source is always reported as local, and cancel does
 * nothing.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceFetcher implements DataFetcher {

    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceDecoder loader;
    public final int resId;
    public Object data;

    @Override
    public final Class getDataClass() {
        return this.loader.getDataClass();
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            try {
                // Close errors are swallowed, so cleanup never throws IOException.
                this.loader.close(obj);
            } catch (IOException e) {
                // ignored
            }
        }
    }

    @Override
    public final void cancel() {
    }

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceDecoder loader, int resId) {
        this.theme = theme;
        this.resources = resources;
        this.loader = loader;
        this.resId = resId;
    }

    @Override
    public final void loadData(Priority priority, ResultCallback resultCallback) {
        try {
            Object result = this.loader.open(this.resId, this.theme, this.resources);
            this.data = result;
            resultCallback.onDataReady(result);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is reported through onLoadFailed; other unchecked exceptions
            // from open propagate to the caller.
            resultCallback.onLoadFailed(e);
        }
    }

    @Override
    public final DataSourceType getDataSource() {
        return DataSourceType.LOCAL;
    }
}
