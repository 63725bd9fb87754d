/*
 * Defers one of two state changes to a Runnable: type 0 applies the stored state to a
 * PainterFactory, any other type moves a SideSheetBehavior's sheet view to that state.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetRunnable implements Runnable {
    public final byte type;
    public final byte state;
    public final Object nextState;

    public SideSheetRunnable(byte operand, int operand2, Object operand3) {
        type = operand;
        nextState = operand3;
        // The int state is narrowed to a byte, so only values from -128 to 127 survive unchanged.
        state = (byte) operand2;
    }

    @Override
    public void run() {
        byte st = state;
        Object nstate = nextState;
        switch (type) {
            case 0: ((PainterFactory) nstate).applyState(st); break;
            default:
                // If the sheet view is gone by the time this runs, nothing happens.
                View sheet = (View) ((SideSheetBehavior) nstate).p.get();
                if (sheet != null)
                    ((SideSheetBehavior) nstate).b(sheet, st, false);
                break;
        }

    }
}
