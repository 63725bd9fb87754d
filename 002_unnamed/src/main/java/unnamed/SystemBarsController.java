/*
 * Sets status and navigation bar appearance, bar hiding and swipe behavior through a
 * WindowInsetsController. When built from a Window, it also mirrors appearance changes into the
 * decor view's system UI visibility flags. When built from a controller alone, window stays null
 * and only the controller is used. hideBars may also ask the host callback's controller to hide
 * the soft keyboard.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class SystemBarsController extends LayoutSolver {
    public final FormResponseModel hostCallback;
    public final WindowInsetsController insetsController;
    public Window window;

    public SystemBarsController(WindowInsetsController windowInsetsController, FormResponseModel hostCallback2) {
        this.insetsController = windowInsetsController;
        this.hostCallback = hostCallback2;
    }

    public SystemBarsController(Window window2, FormResponseModel hostCallback2) {
        this(window2.getInsetsController(), hostCallback2);
        this.window = window2;
    }

    @Override
    public final void setLightStatusBar(boolean z) {
        if (z) {
            Window window2 = this.window;
            if (window2 != null) {
                addSystemUiFlags(8192);
            }
            // setSystemBarsAppearance changes only the bits in its mask, the second argument, to
            // the values in the first. Here the bit with value 8 is set, and the false branch
            // below clears it.
            this.insetsController.setSystemBarsAppearance(8, 8);
            return;
        }
        Window window3 = this.window;
        if (window3 != null) {
            clearSystemUiFlags(8192);
        }
        this.insetsController.setSystemBarsAppearance(0, 8);
    }

    @Override
    public final void setLightNavigationBar(boolean z) {
        if (z) {
            Window window2 = this.window;
            if (window2 != null) {
                addSystemUiFlags(16);
            }
            this.insetsController.setSystemBarsAppearance(16, 16);
            return;
        }
        Window window3 = this.window;
        if (window3 != null) {
            clearSystemUiFlags(16);
        }
        this.insetsController.setSystemBarsAppearance(0, 16);
    }

    @Override
    public boolean isLightNavigationBar() {
        // A zero mask changes no appearance bits before the read below.
        this.insetsController.setSystemBarsAppearance(0, 0);
        // Only bit 16 of the appearance is tested.
        return (this.insetsController.getSystemBarsAppearance() & 16) != 0;
    }

    @Override
    public void setSwipeBehavior() {
        Window window2 = this.window;
        if (window2 != null) {
            // With a window, only the decor view tag and flags are updated. The controller's
            // behavior is set only when window is null.
            window2.getDecorView().setTag(356039078, Integer.valueOf(2));
            clearSystemUiFlags(2048);
            addSystemUiFlags(4096);
            return;
        }
        this.insetsController.setSystemBarsBehavior(2);
    }

    /**
     * Precondition: window must be non-null. Every caller in this class checks it first.
     */
    public final void addSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        // ANDing with the complement clears only the given bits; for example, clearing 16 from
        // 0x11 leaves 0x01.
        decorView.setSystemUiVisibility(~i & decorView.getSystemUiVisibility());
    }

    @Override
    public final void hideBars(int i) {
        // The bit with value 8 hides the soft keyboard through hostCallback.controller, and i & -9
        // strips that bit before the insets controller sees the rest. For example, i = 9 hides the
        // keyboard and passes 1 to hide.
        if ((i & 8) != 0) {
            ((SoftKeyboardController) this.hostCallback.controller).hide();
        }
        this.insetsController.hide(i & -9);
    }
}
