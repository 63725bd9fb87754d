/*
 * Builds a sectioned RecyclerView list of apps, health services and hardware sensors the user can
 * connect. addConnectionDevices rebuilds dataItems from the remote connection types, an SHealth
 * row, an optional Health Connect row and the sensor enum. It adds a type 0 header when sensors
 * are saved or any row is recent, then sorts the list and notifies the view. Each row's integer
 * item type picks both its view holder in onCreateViewHolder and its binding in onBindViewHolder.
 * The inner listener classes map a clicked position back into dataItems before calling the
 * ConnectionSelectionListener given to init.
 */
package com.velvadex.android.activity.device.connection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.device.AppsDevicesPhotoHelper;
import com.velvadex.android.activity.device.AtlasDevicesViewHolder;
import com.velvadex.android.activity.device.DevicesViewHolder;
import com.velvadex.android.activity.device.HealthConnectViewHolder;
import com.velvadex.android.activity.device.RemoteConnectionViewHolder;
import com.velvadex.android.activity.device.SHealthViewHolder;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sync.healthconnect.HealthConnectManager;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.ui.HeaderViewHolderSimple;
import com.velvadex.android.ui.view.BaseRecyclerAdapter;
import com.velvadex.android.ui.view.BaseViewHolder;
import com.ua.zenvenix.remoteconnection.RemoteConnection;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AtlasDeviceItemListener;
import unnamed.Checks;
import unnamed.DataItem;
import unnamed.DeviceItemListener;
import unnamed.HealthConnectItemListener;
import unnamed.RemoteConnectionItemListener;
import unnamed.SHealthItemListener;
import com.ua.zenvenix.premium.user.UserManager;

/**
 * Row types used throughout are 0, 1 and 6 for headers, 2 for the single Atlas row, 3 for a remote
 * connection, 4 for SHealth, 5 for Health Connect and 7 for any other hardware sensor. Each
 * DataItem subclass below returns one of these from getItemType.
 */
public class ConnectionAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    @Inject
    Context context;

    @Inject
    HwSensorManager hwSensorManager;

    @Inject
    HwSensorController hwSensorController;

    @Inject
    UserManager userManager;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    SHealthConnectManager sHealthConnectManager;

    @Inject
    HealthConnectManager healthConnectManager;

    @Inject
    RolloutManager rolloutManager;

    @Inject
    AppsDevicesPhotoHelper appsDevicesPhotoHelper;

    /**
     * RecyclerView positions index straight into this list, so each change to it in this class is
     * followed by a notify call.
     */
    private List<DataItem> dataItems = new ArrayList<>();
    /**
     * Stays null until init is called, and every click handler checks for null, so clicks before
     * init are ignored.
     */
    private ConnectionSelectionListener listener;
    /**
     * There is one listener instance per row kind, shared by every view holder of that kind; each
     * reads the outer dataItems and listener fields at click time.
     */
    private MyDeviceViewHolderListener deviceViewHolderListener = new MyDeviceViewHolderListener();
    private MyAtlasDeviceViewHolderListener atlasDeviceViewHolderListener = new MyAtlasDeviceViewHolderListener();
    private MySHealthViewHolderListener sHealthViewHolderListener = new MySHealthViewHolderListener();
    private MyHealthConnectViewHolderListener healthConnectViewHolderListener = new MyHealthConnectViewHolderListener();
    private MyRemoteConnectionViewHolderListener remoteConnectionViewHolderListener = new MyRemoteConnectionViewHolderListener();
    /**
     * Lets ATLAS and ATLAS_V2 together produce a single Atlas row; clearData resets it for the
     * next rebuild.
     */
    private boolean atlasAdded = false;

    @Inject
    public ConnectionAdapter() {

    }

    /**
     * Needed before clicks reach anyone; calling it again replaces the listener.
     */
    public void init(ConnectionSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Every RemoteConnectionType is cast to RemoteConnectionTypeImpl, so any other implementation
     * throws ClassCastException. currentConnectionsMap is keyed by the type string, and a missing
     * key gives a null connection, which makes that row not recent.
     */
    public void addConnectionDevices(List<RemoteConnectionType> connectionTypes, Map<String, RemoteConnection> currentConnectionsMap) {
        // Empties the list and tells the view before new rows are added, so the range insert at
        // the end starts from an empty adapter.
        clearData();

        // Available connections
        dataItems.add(new HeaderDataItem(R.string.add_apps_and_devices, 1));

        for(RemoteConnectionType remoteConnectionType : connectionTypes){

            RemoteConnectionTypeImpl remoteConnectionTypeImpl = (RemoteConnectionTypeImpl) remoteConnectionType;

            // The match ignores case, so "SHealth" is skipped as well; the dedicated SHealthItem
            // added below stands in for it.
            if(remoteConnectionTypeImpl.getType().equalsIgnoreCase("shealth")){
                continue;
            }

            RemoteConnection remoteConnection = currentConnectionsMap.get(remoteConnectionTypeImpl.getType());
            dataItems.add(new RemoteConnectionItem(remoteConnectionTypeImpl, remoteConnection));
        }

        // Add SHealth
        dataItems.add(new SHealthItem(sHealthConnectManager.isSyncEnabled()));

        //Add HealthConnect
        if (healthConnectManager.isAvailable() || healthConnectManager.getNeedsProviderUpdate()) {
           // The row is added when Health Connect is available or needs a provider update, and it
           // starts not recent; setHealthConnectEnabled changes that later.
           dataItems.add(new HealthConnectItem(false));
        }

        // If the user has connected sensors, add a header
        List<Integer> savedSensorIds = hwSensorManager.getSavedSensorIds();
        // The first row is always the type 1 header at this point, so this condition holds
        // whenever sensors are saved. The recentFound check below skips its insert when this
        // header is already first.
        if(!savedSensorIds.isEmpty() && dataItems.get(0).getItemType() != 0){
            dataItems.add(0, new HeaderDataItem(R.string.my_apps_and_devices, 0));
        }

        // Walks the enum values in declaration order; the sort below sets the final positions.
        for (HwSensorEnum hwSensorEnum : HwSensorEnum.values()) {
            if (hwSensorEnum == HwSensorEnum.ATLAS ||  hwSensorEnum == HwSensorEnum.ATLAS_V2) {
                // Both Atlas values reach here, but atlasAdded keeps it to one row.
                addAtlasItem();
            } else if(hwSensorEnum == HwSensorEnum.UA_HEARTRATE) {
                // UA heart rate sensors are not listed here.
            } else {
                // A sensor is recent if a device is remembered for it or its id is saved
                boolean isRecent = !deviceManagerWrapper.getRememberedDevices(hwSensorEnum).isEmpty() || savedSensorIds.contains(hwSensorEnum.getId());
                // For example, a sensor with no remembered devices but whose id is in
                // savedSensorIds is still recent.
                dataItems.add(new HwSensorItem(hwSensorEnum, isRecent));
            }
        }


        // If at least one item is recent, add a header section
        boolean recentFound = false;
        // Headers always report not recent, so only content rows can trigger the section header.
        for(DataItem dataItem : dataItems) {
            if (dataItem.isRecent()) {
                recentFound = true;
            }
        }
        // If sensors were saved, the header was already inserted above and index 0 holds type 0.
        // In that case this skips, so at most one type 0 header is added per rebuild.
        if (recentFound && dataItems.get(0).getItemType() != 0) {
            dataItems.add(0, new HeaderDataItem(R.string.my_apps_and_devices, 0));
        }

        // Final order comes from DataItem's natural ordering; Collections.sort is stable, so equal
        // rows keep the order they were added in.
        Collections.sort(dataItems);

        // Reports every row as new in one call, matching the empty state left by clearData.
        notifyItemRangeInserted(0, dataItems.size());
    }


    /**
     * Also resets atlasAdded, so a later rebuild can add the Atlas row again.
     */
    private void clearData() {
        dataItems.clear();
        atlasAdded = false;
        notifyDataSetChanged();
    }

    private void addAtlasItem() {
        if (!atlasAdded) {
            dataItems.add(new AtlasSensorItem());
            atlasAdded = true;
        }
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned number is the viewType that onCreateViewHolder receives.
        return dataItems.get(position).getItemType();
    }

    /**
     * Handles clicks on plain sensor rows.
     */
    public class MyDeviceViewHolderListener implements DeviceItemListener {
        private MyDeviceViewHolderListener() {}

        @Override
        public void onClick(int position) {
            if (listener != null) {
                DataItem dataItem = dataItems.get(position);
                // The type check stops a position that now holds another kind of row, for example
                // after a re-sort, from being cast as a sensor.
                if (dataItem.getItemType() == 7) {
                    listener.onHwSensorSelected((HwSensorItem) dataItem);
                }
            }
        }
    }

    public class MyAtlasDeviceViewHolderListener implements AtlasDeviceItemListener {
        private MyAtlasDeviceViewHolderListener() {}

        @Override
        public void onClick(int position) {
            if (listener != null) {
                DataItem dataItem = dataItems.get(position);
                // AtlasSensorItem extends HwSensorItem, so this cast holds and the listener
                // receives an item whose enum is HwSensorEnum.ATLAS.
                if (dataItem.getItemType() == 2) {
                    listener.onHwSensorSelected((HwSensorItem) dataItem);
                }
            }
        }
    }

    public class MyRemoteConnectionViewHolderListener implements RemoteConnectionItemListener {
        private MyRemoteConnectionViewHolderListener() {}

        @Override
        public void onClick(int position) {
            if (listener != null) {
                DataItem dataItem = dataItems.get(position);
                if (dataItem.getItemType() == 3) {
                    RemoteConnectionItem remoteConnectionItem = (RemoteConnectionItem) dataItem;
                    // remoteConnection is null when this type has no current connection.
                    listener.onRemoteConnectionTypeSelected(remoteConnectionItem.remoteConnectionType, remoteConnectionItem.remoteConnection);
                }
            }
        }
    }

    public class MySHealthViewHolderListener implements SHealthItemListener {
        private MySHealthViewHolderListener() {}

        @Override
        public void onClick(int position) {
            if (listener != null) {
                // The position is not used, since SHealth only ever has one row.
                listener.onSHealthSelected();
            }
        }
    }

    public class MyHealthConnectViewHolderListener implements HealthConnectItemListener {
        private MyHealthConnectViewHolderListener() {}

        @Override
        public void onClick(int position) {
            if (listener != null) {
                listener.onHealthConnectSelected();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unrecognised type, which then reaches Checks.fail below.
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
            case 1:
            case 6:
                // All three header types share one layout; the title text is set at bind time.
                viewHolder = new HeaderViewHolderSimple(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_list_item_no_borders, parent, false));
                break;
            case 7:
                viewHolder = new DevicesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.connection_text, parent, false), deviceViewHolderListener);
                break;
            case 2:
                viewHolder = new AtlasDevicesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.connection_text, parent, false), atlasDeviceViewHolderListener);
                break;
            case 3:
                viewHolder = new RemoteConnectionViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.connection_text, parent, false), remoteConnectionViewHolderListener);
                break;
            case 4:
                viewHolder = new SHealthViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.connection_text, parent, false), sHealthViewHolderListener);
                break;
            case 5:
                viewHolder = new HealthConnectViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.connection_text, parent, false), healthConnectViewHolderListener);
                break;
        }

        if (viewHolder != null) {
            // imageLoader is inherited from BaseRecyclerAdapter.
            viewHolder.setImageLoader(imageLoader);
        } else {
            Checks.fail("This item type is not supported for the adapter: " + viewType);
        }

        return viewHolder;
    }

    /**
     * Linear scan for the first HwSensorItem with this enum, including AtlasSensorItem, which is
     * always built with ATLAS. So ATLAS finds the Atlas row while ATLAS_V2 and UA_HEARTRATE return
     * -1. An empty list also returns -1.
     */
    private int getIndexOfSensorWithEnum(HwSensorEnum hwSensorEnum) {
        if (dataItems != null && dataItems.size() > 0) {
            for (int index = 0; index < dataItems.size(); index++) {
                DataItem dataItem =  dataItems.get(index);
                if (dataItem instanceof HwSensorItem) {
                    HwSensorItem sensorItem = (HwSensorItem) dataItem;
                    if (sensorItem.getHwSensorEnum() == hwSensorEnum) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    public void notifyConnectionChangedForSensorType(HwSensorEnum sensorType) {
        int changedIndex = getIndexOfSensorWithEnum(sensorType);
        // A -1 result means the type has no row, and nothing is redrawn.
        if (changedIndex > -1 && changedIndex < getItemCount()) {
            notifyItemChanged(changedIndex);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DataItem dataItem = dataItems.get(position);

        switch (dataItem.getItemType()) {
            case 0:
            case 1:
            case 6:
                HeaderViewHolderSimple headerViewHolder = (HeaderViewHolderSimple) holder;
                headerViewHolder.setText(((HeaderDataItem) dataItem).resIdTitle);
                break;
            case 7:
                HwSensorItem hwSensorItem = (HwSensorItem) dataItem;
                // A sensor shows as connected if the device manager reports a connection or the
                // controller reports the sensor active by its id.
                boolean isConnected = deviceManagerWrapper.isConnected(hwSensorItem.getHwSensorEnum());
                isConnected = isConnected || hwSensorController.isSensorActive(hwSensorItem.getHwSensorEnum().getId());
                ((DevicesViewHolder) holder).bind(hwSensorItem.getHwSensorEnum().getName(context), isConnected, hwSensorItem.isRecent());
                break;
            case 2:
                // The Atlas row always uses the same drawable, whichever Atlas value it stands
                // for.
                int atlasSensorImageResource = R.drawable.ua_connect;
                ((AtlasDevicesViewHolder) holder).bind(atlasSensorImageResource);
                break;
            case 3:
                RemoteConnectionItem remoteConnectionItem = (RemoteConnectionItem) dataItem;

                int defaultImage  = R.drawable.hr_connect;
                int imageResource = defaultImage;
                // A null type string falls back to hr_connect; otherwise the helper picks the
                // image.
                if(remoteConnectionItem.remoteConnectionType.getType() != null){
                    imageResource = appsDevicesPhotoHelper.getAppImageResource((remoteConnectionItem.remoteConnectionType.getType()));
                }

                // Only show as recent if the remote is connected
                ((RemoteConnectionViewHolder) holder).bind(remoteConnectionItem.remoteConnectionType.getName(),
                        imageResource,
                        remoteConnectionItem.remoteConnection != null,
                        remoteConnectionItem.isRecent());
                break;
            case 4:
                // Reads the sync state live at bind time, not the value stored in SHealthItem. The
                // displayed state can therefore differ from the row's recent flag and sort
                // position until the list is rebuilt.
                boolean isSHealthEnabled = sHealthConnectManager.isSyncEnabled();
                ((SHealthViewHolder) holder).bind(isSHealthEnabled, isSHealthEnabled);
                break;
            case 5:
                // Uses the flag kept up to date by setHealthConnectEnabled.
                boolean isRecent = dataItem.isRecent();
                ((HealthConnectViewHolder) holder).bind(isRecent, isRecent);
                break;
            default:
                Checks.fail("This item type is not supported for the adapter");
                break;
        }
    }

    /**
     * Row for one remote connection type. It is recent exactly when a current connection exists,
     * and onBindViewHolder uses the same test to show it as connected.
     */
    public class RemoteConnectionItem extends DataItem {

        private final RemoteConnectionType remoteConnectionType;
        private final RemoteConnection remoteConnection;


        private RemoteConnectionItem(RemoteConnectionType remoteConnectionType, RemoteConnection remoteConnection) {
            super();
            this.remoteConnectionType = remoteConnectionType;
            this.remoteConnection = remoteConnection;
        }

        @Override
        public int getItemType() {
            return 3;
        }

        @Override
        public boolean isRecent() {
            return (remoteConnection != null);
        }
    }

    /**
     * The recent flag is fixed when the list is built; only a rebuild refreshes it.
     */
    public class HwSensorItem extends DataItem {

        protected HwSensorEnum hwSensorEnum;
        protected boolean isRecent;

        private HwSensorItem(HwSensorEnum hwSensorEnum, boolean isRecent) {
            super();
            this.hwSensorEnum = hwSensorEnum;
            this.isRecent = isRecent;
        }

        public HwSensorEnum getHwSensorEnum() {
            return hwSensorEnum;
        }

        @Override
        public int getItemType() {
            return 7;
        }

        @Override
        public boolean isRecent() {
            return isRecent;
        }
    }

    /**
     * Single row standing for ATLAS and ATLAS_V2, never recent. Type 2 sends it to
     * AtlasDevicesViewHolder and the Atlas click listener.
     */
    public class AtlasSensorItem extends HwSensorItem {

        private AtlasSensorItem() {
            super(HwSensorEnum.ATLAS, false);
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }

    /**
     * Section header whose type is chosen by the caller: addConnectionDevices uses 0 for the
     * my-apps section and 1 for the add section. It never reports recent, so headers never trigger
     * the section header themselves.
     */
    public class HeaderDataItem extends DataItem {

        private int resIdTitle;
        private int itemType;

        private HeaderDataItem(int resIdTitle, int itemType) {
            super();
            this.resIdTitle = resIdTitle;
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public boolean isRecent() {
            return false;
        }
    }

    /**
     * The recent flag is the SHealth sync state when the list was built.
     */
    public class SHealthItem extends DataItem {

        private boolean isRecent;

        public SHealthItem(boolean isRecent) {
            super();
            this.isRecent = isRecent;
        }

        @Override
        public int getItemType() {
            return 4;
        }

        @Override
        public boolean isRecent() {
            return isRecent;
        }
    }

    /**
     * The only row kind whose recent state can change after the list is built, through setRecent.
     */
    public class HealthConnectItem extends DataItem {

        private boolean isRecent;

        public HealthConnectItem(boolean isRecent) {
            super();
            this.isRecent = isRecent;
        }

        @Override
        public int getItemType() {
            return 5;
        }

        @Override
        public boolean isRecent() {
            return isRecent;
        }
        public void setRecent(boolean isRecent) {
            this.isRecent = isRecent;
        }
    }

    // Reflects a Health Connect enabled change in the recent state of its row
    public void setHealthConnectEnabled(boolean isEnabled) {
        // Stops at the first HealthConnectItem. If none was added because Health Connect was
        // unavailable, nothing happens.
        for(int i = 0; i < dataItems.size(); i++) {
            DataItem dataItem = dataItems.get(i);
            if (dataItem instanceof HealthConnectItem) {
                HealthConnectItem healthConnectItem = (HealthConnectItem) dataItem;
                if (healthConnectItem.isRecent() != isEnabled) { // this indicates there was a change
                    healthConnectItem.setRecent(isEnabled);
                    // Re-sorting lets the row move to its new section, and a full notify is used
                    // because positions of other rows can shift too.
                    Collections.sort(dataItems);
                    notifyDataSetChanged();
                }
                break; // there should only be one HC item. break out after finding it.
            }
        }
    }
}
