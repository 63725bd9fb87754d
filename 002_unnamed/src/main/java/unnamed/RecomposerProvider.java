/*
 * Looks up a qqd from the composition through RECOMPOSER_LOCAL and, when none is provided, derives
 * one from the current Android View.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class RecomposerProvider {

    public static final nm3 RECOMPOSER_LOCAL;
    static {
        SwitchProvider provider=new SwitchProvider((byte) 20);
        RECOMPOSER_LOCAL = new nm3(provider,(byte) 0);
    }

    /**
     * Each branch calls Y with a distinct constant before the shared p(false), so both paths make
     * the same pair of calls on composerImpl.
     */
    public static qqd currentRecomposer(e02 composer) {
        x15 composerImpl = (x15) composer;
        qqd viewModelStoreOwner = (qqd) composerImpl.j(RECOMPOSER_LOCAL);
        // Falls back to the owner attached to the current view
        if (viewModelStoreOwner == null) {
            composerImpl.Y(1260197609);
            viewModelStoreOwner = ContentRenderer2.fromView((View) composerImpl.j(AndroidCompositionLocals_androidKt.f));
        }
        else {
            composerImpl.Y(1260196493);
        }
        composerImpl.p(false);
        return viewModelStoreOwner;
    }
}
