/*
 * Click listener on a photo source sheet that reports the chosen menu item id through the sheet's
 * callback. Kind 0 reports the camera item, and any other kind reports the gallery item.
 */
package unnamed;

import android.view.View;

import com.milenex.android2.R;

import kotlin.jvm.functions.Function1;

public final class MenuClickListener implements View.OnClickListener {
    public final PhotoSourceSheet owner;
    public final byte kind;

    public MenuClickListener(PhotoSourceSheet photoSourceSheet, byte b) {
        this.kind = b;
        this.owner = photoSourceSheet;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        PhotoSourceSheet photoSourceSheet = this.owner;
        switch (b) {
            case 0:
                // The callback is read at click time, so one set after construction is still used.
                // A null callback makes the click do nothing.
                Function1 function1 = photoSourceSheet.onMenuItemSelected;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(R.id.menu_item_camera));
                }
                break;
            default:
                Function1 function12 = photoSourceSheet.onMenuItemSelected;
                if (function12 != null) {
                    function12.invoke(Integer.valueOf(R.id.menu_item_gallery));
                }
                break;
        }
    }
}
