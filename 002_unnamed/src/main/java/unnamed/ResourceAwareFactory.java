/*
 * Binds one Android Resources object into two steps. createSource makes a ResourceSourceLoader
 * with the default layer, and wrapWithResources wraps decoded results so they carry the same
 * resources. A null decoded resource comes back as null.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourceAwareFactory implements ResourceTransformer, Dimensional {
    public final Resources resources;

    public ResourceAwareFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public SourceLoader createSource(Constraints constraints) {
        return new ResourceSourceLoader(this.resources, LayerImpl.DEFAULT);
    }

    @Override
    public DecodedResource wrapWithResources(DecodedResource decodedResource, DecodeOptions decodeOptions) {
        if (decodedResource == null) {
            return null;
        }
        return new ResourcesBoundResource(this.resources, decodedResource);
    }
}
