/*
 * Wraps an InputStream model in a du4 rewinder that shares this loader's ta7 factory. getDataClass
 * reports InputStream as the accepted model type.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamLoader implements RewinderFactory {
    public final ta7 factory;

    public InputStreamLoader(ta7 factory) {
        this.factory = factory;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public Rewinder build(Object model) {
        // A model that is not an InputStream throws ClassCastException.
        InputStream stream = (InputStream)model;
        return new du4(stream, this.factory);
    }
}
