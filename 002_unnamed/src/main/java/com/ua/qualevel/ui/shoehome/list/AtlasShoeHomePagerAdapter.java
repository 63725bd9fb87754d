package com.ua.qualevel.ui.shoehome.list;

import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ua.qualevel.ui.shoehome.detail.AtlasShoePageFragment;
import com.ua.dalnelia.DeviceLog;
import com.ua.logging.tags.UaLogTags;

import java.util.Collections;
import java.util.List;

/**
 * Adapter to serve up the {@link AtlasShoePageFragment}s.
 */
public class AtlasShoeHomePagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = AtlasShoeHomePagerAdapter.class.getSimpleName();


    @VisibleForTesting
    protected String entryPoint;

    @VisibleForTesting
    protected List<String> atlasShoeDataSortedIds;

    private boolean isRunningOnLowMemory;

    public AtlasShoeHomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Until the first update the adapter reports no pages.
        return atlasShoeDataSortedIds != null ? atlasShoeDataSortedIds.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        String atlasShoeData = null;
        if (atlasShoeDataSortedIds != null && position >= 0 && position < atlasShoeDataSortedIds.size()) {
            atlasShoeData = atlasShoeDataSortedIds.get(position);
        }
        if (atlasShoeData != null) {
            // Each page is created from the id string plus the entry point and memory flag
            // captured at the last update.
            return AtlasShoePageFragment.newInstance(atlasShoeData, entryPoint, isRunningOnLowMemory);
        }
        DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "received null item at position " + position);
        // Pages are only requested inside getCount, so this null path is taken only for a null
        // entry in the list.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on every update so that positions always match the current list.
        return POSITION_NONE;
    }

    /**
     * Updates pager adapter with new atlas shoe data list.
     *
     * @param atlasShoeDataSortedIds sorted list of shoe ids.
     * @param entryPoint             Entry point for the shoe home activity
     * @param isRunningOnLowMemory   whether the device is running on low memory
     */
    public void updateAtlasShoeList(List<String> atlasShoeDataSortedIds, String entryPoint, boolean isRunningOnLowMemory) {
        this.entryPoint = entryPoint;
        this.atlasShoeDataSortedIds = atlasShoeDataSortedIds;
        this.isRunningOnLowMemory = isRunningOnLowMemory;
        // Whole list references are swapped, so later changes to the caller's list show up here
        // without notice.
        notifyDataSetChanged();
    }
}
