/*
 * Dialog click listener that forwards each click, with its dialog and button index, to one of two
 * static handlers on CoachingTypeDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvadex.android.activity.dialog.CoachingTypeDialog;

public final class CoachingTypeClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final CoachingTypeDialog dialog;

    public CoachingTypeClickListener(CoachingTypeDialog coachingTypeDialog, byte b) {
        this.kind = b;
        this.dialog = coachingTypeDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 routes to onSelectClick; any other value routes to onCancelClick.
        switch (this.kind) {
            case 0:
                CoachingTypeDialog.onSelectClick(this.dialog, dialogInterface, i);
                return;
            default:
                CoachingTypeDialog.onCancelClick(this.dialog, dialogInterface, i);
                return;
        }
    }
}
