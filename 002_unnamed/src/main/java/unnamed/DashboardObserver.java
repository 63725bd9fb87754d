/*
 * Forwards each value an observed source reports to one of four static handlers of a
 * DashboardTabFragment, chosen by the kind byte fixed at construction.
 */
package unnamed;

import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardTabFragment;
import com.velvadex.android.activity.dashboard.tab.dashboard.Intensity;
import com.velvadex.android.activity.dashboard.tab.dashboard.WeeklyMileage;
import com.velvadex.android.activity.dashboard.tab.dashboard.WeeklySummary;

public final class DashboardObserver implements Observer {
    public final byte kind;
    public final DashboardTabFragment fragment;

    public DashboardObserver(DashboardTabFragment dashboardTabFragment, byte b) {
        this.kind = b;
        this.fragment = dashboardTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        byte b = this.kind;
        DashboardTabFragment dashboardTabFragment = this.fragment;
        // Kind 0 expects a Boolean, 1 an Intensity, 2 a WeeklyMileage, and any other kind a
        // WeeklySummary; a value of another type throws ClassCastException before the handler
        // runs.
        switch (b) {
            case 0:
                DashboardTabFragment.onFlagChanged(dashboardTabFragment, (Boolean) obj);
                return;
            case 1:
                DashboardTabFragment.onIntensityChanged(dashboardTabFragment, (Intensity) obj);
                return;
            case 2:
                DashboardTabFragment.onWeeklyMileageChanged(dashboardTabFragment, (WeeklyMileage) obj);
                return;
            default:
                DashboardTabFragment.onWeeklySummaryChanged(dashboardTabFragment, (WeeklySummary) obj);
                return;
        }
    }
}
