/*
 * Map fragment that, when the map is disabled and Atlas gear is selected, swaps the inherited
 * disabled panel for an Atlas panel. That panel shows a shoe image chosen by the current user's
 * gender. The Atlas views are found after the superclass inflates the layout, so enableMap and
 * disableMap rely on onCreateViewSafe having run.
 */
package com.velvadex.android.activity.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.activity.map.MapFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.Gender;

import javax.inject.Inject;

public class RecordMapFragment extends MapFragment {

    @Inject
    UserManager userManager;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    private View disabledAtlasContent;
    private ImageView disabledAtlasShoe;

    @Override
    public final View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = super.onCreateViewSafe(inflater, container, savedInstanceState);

        disabledAtlasContent = view.findViewById(R.id.mapDisableAtlasContent);
        disabledAtlasShoe = (ImageView) view.findViewById(R.id.shoeImage);

        return view;
    }

    @Override
    public void enableMap() {
        super.enableMap();
        // The Atlas panel is hidden on every enable, whether or not it was shown.
        disabledAtlasContent.setVisibility(View.GONE);
    }

    @Override
    public void disableMap() {
        super.disableMap();
        // With other gear selected, the disabled view is left as the superclass set it.
        if (deviceManagerWrapper.isAtlasGearSelected()) {
            disabledAtlasContent.setVisibility(View.VISIBLE);
            disabledContent.setVisibility(View.INVISIBLE);
            // Gender.MALE picks the male drawable; any other gender picks the other one.
            disabledAtlasShoe.setImageResource(userManager.getCurrentUser().getGender().equals(Gender.MALE) ?
                    R.drawable.gems_m_connect_lg : R.drawable.gems_fm_connect_lg);
        }
    }
}
