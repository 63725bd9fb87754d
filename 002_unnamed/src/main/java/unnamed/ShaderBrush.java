/*
 * Brush that returns the same wrapped Shader whatever size is requested.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderBrush extends p7b {
    public final Shader c;

    public ShaderBrush(Shader shader) {
        super();
        this.c = shader;
    }

    @Override public final Shader b(long size) {
        return this.c;
    }

}
