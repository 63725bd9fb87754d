/*
 * Dispatches a view click to one of two static handlers on a CoachingTipCell, picked by the byte
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.stats.record.CoachingTipCell;

public final class CoachingTipClickListener implements View.OnClickListener {

    // Selects which of the cell's click handlers runs.
    public final byte type;
    public final CoachingTipCell cell;

    public CoachingTipClickListener(CoachingTipCell coachingTipCell, byte b) {
        this.type = b;
        this.cell = coachingTipCell;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        CoachingTipCell coachingTipCell = this.cell;
        switch (b) {
            case 0:
                CoachingTipCell.onPrimaryClick(coachingTipCell, view);
                return;
            // Every type other than 0, negative values included, falls through to the secondary
            // handler.
            default:
                CoachingTipCell.onSecondaryClick(coachingTipCell, view);
                return;
        }
    }
}
