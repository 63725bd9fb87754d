/*
 * View binding for a FrameLayout root that holds a title and two option rows. bind looks up each
 * child by id in turn and wraps them together with the root, and getRoot returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PhotoSourceDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout choosePhotoOption;
    public final TextView dialogTitle;
    public final LinearLayout takePhotoOption;

    private PhotoSourceDialogBinding(FrameLayout frameLayout, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2) {
        this.rootView = frameLayout;
        this.choosePhotoOption = linearLayout;
        this.dialogTitle = textView;
        this.takePhotoOption = linearLayout2;
    }

    public static PhotoSourceDialogBinding bind(View view) {
        // i always holds the id being looked up, so when a lookup fails the error names exactly
        // the missing view, and no later lookup is attempted.
        int i = ViewIds.choose_photo_option;
        LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(i, view);
        if (linearLayout != null) {
            i = ViewIds.dialog_title;
            TextView textView = (TextView) AppUtils.findChildViewById(i, view);
            if (textView != null) {
                i = ViewIds.take_photo_option;
                LinearLayout linearLayout2 = (LinearLayout) AppUtils.findChildViewById(i, view);
                if (linearLayout2 != null) {
                    // The root view must itself be a FrameLayout, or this cast throws a
                    // ClassCastException.
                    return new PhotoSourceDialogBinding((FrameLayout) view, linearLayout, textView, linearLayout2);
                }
            }
        }
        // bind yields null only if fail returns instead of throwing.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
