/*
 * A single click listener serves many buttons by routing each click to a static handler chosen by
 * a kind code. The constructor stores two opaque arguments and the code. onClick casts the
 * arguments to the types that code expects and passes them, with the clicked view, to the handler.
 * Codes 0 to 2 reach workout settings view holders, codes 3 to 16 reach handlers in other
 * packages, and any other code, negative bytes included, takes the default branch.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.ActivityItem;
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsDevicesViewHolder;
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsFormCoachingViewHolder;
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsSelectActivityViewHolder;
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsFormCoachingModel;
import com.velvadex.android.sensor.HwSensorEnum;

import kotlin.jvm.functions.Function1;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, this selects the branch in onClick, so the pair of arguments must
     * match the types that branch casts to.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes last in the argument list but is assigned first; first and second are stored as
     * given, without checks.
     */
    public DispatchingClickListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Forwards the click to the handler selected by kind
    @Override
    public final void onClick(View view) {
        // If first or second does not match the cast types of the chosen branch, a
        // ClassCastException is thrown only when the user clicks, not when the listener is built.
        switch (this.kind) {
            case 0:
                // For kind 0, first must be an HwSensorEnum and second a
                // WorkoutSettingsDevicesViewHolder.
                WorkoutSettingsDevicesViewHolder.onSensorClick((HwSensorEnum) this.first, (WorkoutSettingsDevicesViewHolder) this.second, view);
                break;
            case 1:
                WorkoutSettingsFormCoachingViewHolder.onFormCoachingClick((WorkoutSettingsFormCoachingModel) this.first, (WorkoutSettingsFormCoachingViewHolder) this.second, view);
                break;
            case 2:
                WorkoutSettingsSelectActivityViewHolder.onActivityClick((ActivityItem) this.first, (WorkoutSettingsSelectActivityViewHolder) this.second, view);
                break;
            case 3:
                io.didomi.sdk.cj.b((io.didomi.sdk.nj.a) this.first, (io.didomi.sdk.bj.a) this.second, view);
                break;
            case 4:
                io.didomi.sdk.dk.y((io.didomi.sdk.dk) this.first, (io.didomi.sdk.t6) this.second, view);
                break;
            case 5:
                io.didomi.sdk.fj.b((io.didomi.sdk.bj.a) this.first, (io.didomi.sdk.nj.d) this.second, view);
                break;
            case 6:
                io.didomi.sdk.gc.c((io.didomi.sdk.bc) this.first, (io.didomi.sdk.gc) this.second, view);
                break;
            case 7:
                io.didomi.sdk.gj.b((io.didomi.sdk.bj.a) this.first, (io.didomi.sdk.nj.e) this.second, view);
                break;
            case 8:
                io.didomi.sdk.ic.d((io.didomi.sdk.ic) this.first, (io.didomi.sdk.cc) this.second, view);
                break;
            case 9:
                io.didomi.sdk.jg.b((io.didomi.sdk.hg.f) this.first, (io.didomi.sdk.ag.a) this.second, view);
                break;
            case 10:
                io.didomi.sdk.lm.e((io.didomi.sdk.em.a) this.first, (io.didomi.sdk.am.e) this.second, view);
                break;
            case 11:
                io.didomi.sdk.nh.b((io.didomi.sdk.hh.a) this.first, (io.didomi.sdk.tf.f) this.second, view);
                break;
            case 12:
                io.didomi.sdk.rg.i((io.didomi.sdk.rg) this.first, (io.didomi.sdk.pg.b) this.second, view);
                break;
            case 13:
                io.didomi.sdk.ui.b((Function1) this.first, (io.didomi.sdk.zj.a) this.second, view);
                break;
            case 14:
                io.didomi.sdk.vi.z((io.didomi.sdk.vi) this.first, (io.didomi.sdk.t6) this.second, view);
                break;
            case 15:
                io.didomi.sdk.wf.b((Function1) this.first, (io.didomi.sdk.pg.c) this.second, view);
                break;
            case 16:
                io.didomi.sdk.wl.x((io.didomi.sdk.wl) this.first, (AppCompatButton) this.second, view);
                break;
            // Every code from 17 up and every negative code lands here, so a mistyped code
            // silently routes to this handler or fails its casts.
            default:
                io.didomi.sdk.zl.d((io.didomi.sdk.zl) this.first, (io.didomi.sdk.em.a) this.second, view);
                break;
        }
    }
}
