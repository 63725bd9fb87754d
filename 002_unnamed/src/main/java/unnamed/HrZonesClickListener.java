/*
 * Dispatches a view click to one of three static handlers on an HrZonesSettingFragment, chosen by
 * the byte given at construction.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.settings.appsettings.heartratezone.HrZonesSettingFragment;

public final class HrZonesClickListener implements View.OnClickListener {

    // Selects which of the fragment's click handlers runs.
    public final byte type;
    public final HrZonesSettingFragment fragment;

    public HrZonesClickListener(HrZonesSettingFragment hrZonesSettingFragment, byte b) {
        this.type = b;
        this.fragment = hrZonesSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        HrZonesSettingFragment hrZonesSettingFragment = this.fragment;
        switch (b) {
            // The type-to-handler mapping does not follow name order: 0 runs lambda$2 and 1 runs
            // lambda$0.
            case 0:
                HrZonesSettingFragment.onViewCreated$lambda$2(hrZonesSettingFragment, view);
                return;
            case 1:
                HrZonesSettingFragment.onViewCreated$lambda$0(hrZonesSettingFragment, view);
                return;
            // Every other type, negative values included, runs lambda$1.
            default:
                HrZonesSettingFragment.onViewCreated$lambda$1(hrZonesSettingFragment, view);
                return;
        }
    }
}
