package com.ua.qualevel.ui.shoehome.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeReactivateCallback;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeRetrievalCallback;
import com.ua.qualevel.control.shoehome.contracts.AtlasShoeManager;
import com.ua.qualevel.ui.shoehome.utils.AtlasShoeDataPairedDateComparator;
import com.ua.qualevel.ui.shoehome.utils.AtlasShoeDataSyncedDateComparator;
import com.ua.qualevel.ui.shoehome.utils.AtlasShoeHomeUtil;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceManager;
import com.ua.logging.tags.UaLogTags;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presents the atlas shoe home screen.
 */
public class AtlasShoeHomePresenter implements AtlasShoeHomeContract.Presenter, AtlasShoeRetrievalCallback,
        AtlasShoeReactivateCallback {

    @VisibleForTesting
    protected AtlasShoeManager shoeManager;
    @VisibleForTesting
    protected DeviceManager deviceManager;
    @VisibleForTesting
    protected int selectedIndex;
    @VisibleForTesting
    protected List<AtlasShoeData> shoeList;
    @VisibleForTesting
    protected String selectedShoeId;
    @VisibleForTesting
    protected int activeShoeCount;
    @VisibleForTesting
    protected int retiredShoeCount;

    private static final String TAG = AtlasShoeHomePresenter.class.getSimpleName();

    /**
     * Returned as the selected index when there is no list, no id, or no matching shoe.
     */
    private static final int ERROR_STATE = -1;
    /**
     * Initial capacity only; the view adds entries on top of the four put here.
     */
    private static final int ANALYTICS_ENTRIES = 6;

    private WeakReference<AtlasShoeHomeContract.View> viewRef;

    @Override
    public void onAtlasShoesRetrieved(@NonNull List<AtlasShoeData> atlasShoeDataList, AtlasShoeData defaultShoe) {
        AtlasShoeHomeContract.View view = getView();
        if (view != null) {
            // An explicit selection takes priority over the default shoe; a null default leaves
            // the choice to sortShoes.
            if (selectedShoeId == null) {
                if (defaultShoe != null) {
                    selectedShoeId = defaultShoe.getUserGearId();
                }
            }
            // Sorting also sets shoeList, selectedIndex and the shoe counts, which the populate
            // and analytics calls below read.
            atlasShoeDataList = sortShoes(atlasShoeDataList, selectedShoeId);
            view.populateAtlasShoeData(getListOfShoeIds(atlasShoeDataList), selectedIndex);
            trackAnalytics();
        }
    }

    @Override
    public void onCreate(@NonNull AtlasShoeHomeContract.View view, @NonNull AtlasShoeManager shoeManager, @NonNull DeviceManager deviceManager) {
        this.viewRef = new WeakReference<>(view);
        shoeList = new ArrayList<>();
        this.shoeManager = shoeManager;
        this.deviceManager = deviceManager;
    }

    @Override
    public void onDestroy() {
        shoeList = null;
        shoeManager = null;
        deviceManager = null;
        if (viewRef != null) {
            viewRef.clear();
            this.viewRef = null;
        }
    }

    @Override
    public void onLoad(@Nullable String selectedShoeId) {
        // The id is saved before the async fetch, so the latest onLoad call decides the selection
        // once shoes arrive.
        this.selectedShoeId = selectedShoeId;
        if (shoeManager != null) {
            shoeManager.getAtlasShoes(this);
        }
    }

    @Override
    public void onAtlasShoeReactivated(AtlasShoeData atlasShoeData, Exception e) {
        // A failed reactivation leaves the screen as it is; a success reloads with the reactivated
        // shoe selected.
        if (atlasShoeData != null && e == null) {
            onLoad(atlasShoeData.getUserGearId());
        }
    }

    @Override
    public void reactivateShoe(@NonNull AtlasShoeData shoeToReactivate) {
        if (shoeManager != null) {
            shoeManager.reactivateAtlasShoe(shoeToReactivate, this);
        }
    }

    /**
     * Gets view, don't store view reference.
     */
    private AtlasShoeHomeContract.View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * Sorts Atlas Shoes by paired date.
     * Retired shoes are placed at the end of the list.
     *
     * @param retrievedAtlasShoeDataList The unsorted list returned by the shoe manager.
     * @return sorted list.
     */
    @VisibleForTesting
    protected List<AtlasShoeData> sortShoes(@NonNull List<AtlasShoeData> retrievedAtlasShoeDataList, @Nullable String selectedUserGearId) {

        List<AtlasShoeData> activeShoes = new ArrayList<>();
        List<AtlasShoeData> retiredShoes = new ArrayList<>();

        // Loop through and group active shoes separate from retired shoes
        boolean isShoeConnected = false;
        for (AtlasShoeData shoeData : retrievedAtlasShoeDataList) {
            // The connection check only looks at active shoes, so a connected retired shoe does
            // not count as connected.
            if (shoeData.isRetired()) {
                retiredShoes.add(shoeData);

            } else {
                activeShoes.add(shoeData);

                if (shoeData.getDevice() != null && deviceManager != null && deviceManager.isConnected(shoeData.getDevice())) {
                    isShoeConnected = true;
                }
            }
        }

        activeShoeCount = activeShoes.size();
        retiredShoeCount = retiredShoes.size();

        //If none of the active MMF shoes are connected, this will select the one with most recent sync date
        AtlasShoeData connectedShoe = null;
        // The sync-date sort only picks a fallback; the list is sorted again by paired date below,
        // so the final order never depends on it.
        if (!isShoeConnected && !activeShoes.isEmpty()) {
            Collections.sort(activeShoes, new AtlasShoeDataSyncedDateComparator());
            connectedShoe = activeShoes.get(0);
        }

        // Sort the each grouping by paired date.
        Collections.sort(activeShoes, new AtlasShoeDataPairedDateComparator());
        Collections.sort(retiredShoes, new AtlasShoeDataPairedDateComparator());

        //Updates the list of ShoeData for the viewpagers
        List<AtlasShoeData> updatedList = new ArrayList<>(activeShoes.size() + retiredShoes.size());
        // Active shoes go in at index 0 after the retired ones, so all active shoes come before
        // all retired shoes. Example: 2 active and 1 retired give [A1, A2, R1].
        updatedList.addAll(retiredShoes);
        updatedList.addAll(0, activeShoes);
        shoeList = updatedList;

        // The most recently synced shoe is chosen only when nothing is connected and no id was
        // requested; otherwise a null id yields ERROR_STATE.
        if (connectedShoe != null && selectedUserGearId == null) {
            selectedIndex = getSelectedShoeIndex(updatedList, connectedShoe.getUserGearId());
        } else {
            selectedIndex = getSelectedShoeIndex(updatedList, selectedUserGearId);
        }

        // Only the temporary lists are cleared; updatedList holds its own references and is
        // returned intact.
        retiredShoes.clear();
        activeShoes.clear();
        return updatedList;
    }

    /**
     * Iterates through the sorted list of Shoe IDs and returns the index of the selected shoe.
     *
     * @param retrievedAtlasShoeDataList sorted list of Shoe ID's (UserGearID)
     * @param selectedUserGearId         The ID of the shoe we want the index of in the sorted list
     * @return The index of the selected shoe in the sorted list
     */
    @VisibleForTesting
    protected int getSelectedShoeIndex(List<AtlasShoeData> retrievedAtlasShoeDataList, String selectedUserGearId) {
        if (retrievedAtlasShoeDataList == null || retrievedAtlasShoeDataList.isEmpty()) {
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "Retrieved shoe list is null or empty");
            return ERROR_STATE;

        } else if (selectedUserGearId == null) {
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "Selected AtlasShoeData UserGear ID is null");
            return ERROR_STATE;
        }

        for (int index = 0; index < retrievedAtlasShoeDataList.size(); index++) {
            AtlasShoeData shoe = retrievedAtlasShoeDataList.get(index);
            String userGearId = getAtlasShoeGearId(shoe);
            if (selectedUserGearId.equals(userGearId)) {
                return index;
            }
        }

        DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "Selected shoe does not match any in list of retrieved shoes.");
        return ERROR_STATE;
    }

    /**
     * Helper method to get UserGearID from the shoe.
     *
     * @param shoeData the data of the specific shoe
     * @return The UserGearID of the specific Shoe
     */
    @VisibleForTesting
    protected String getAtlasShoeGearId(AtlasShoeData shoeData) {
        String shoeGearId;
        //Added try catch block because getUserGearID() may cause null pointer exception
        try {
            shoeGearId = shoeData.getUserGearId();
        } catch (NullPointerException e) {
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "AtlasShoeData is null.");
            // A null shoe maps to "" and so never matches, because the selected id is checked for
            // null before the loop.
            shoeGearId = "";
        }
        return shoeGearId;
    }

    /**
     * Maps the shoes to their device addresses.
     *
     * @param atlasShoeDataList the shoes
     * @return the device address of each shoe, in the same order
     */
    @VisibleForTesting
    protected List<String> getListOfShoeIds(@NonNull List<AtlasShoeData> atlasShoeDataList) {
        List<String> shoeIds = new ArrayList<>(atlasShoeDataList.size());
        for (AtlasShoeData atlasShoeData : atlasShoeDataList) {
            // The pager receives device addresses, not user gear ids, with the same order and
            // indexes as shoeList.
            shoeIds.add(atlasShoeData.getDeviceAddress());
        }
        return shoeIds;
    }

    @VisibleForTesting
    protected void trackAnalytics() {
        AtlasShoeHomeContract.View view = getView();
        if (view != null) {
            // selectedIndex may be ERROR_STATE, and getConnectionState receives it unchanged.
            String shoeConnectionState = AtlasShoeHomeUtil.getConnectionState(deviceManager, shoeList, selectedIndex);
            Map<String, Object> analyticsEntries = new HashMap<>(ANALYTICS_ENTRIES);
            analyticsEntries.put("screen_name", "shoe_home");
            analyticsEntries.put("shoe_connection_state", shoeConnectionState);
            analyticsEntries.put("active_shoes", String.valueOf(activeShoeCount));
            analyticsEntries.put("retired_shoes", String.valueOf(retiredShoeCount));
            view.trackAnalytics(analyticsEntries);
        }
    }
}
