/*
 * Shows and edits the settings of one Atlas shoe: its name, serial number, firmware status, the
 * auto-start and jump-test-reminder switches, and support, help, quick-tips and forget-shoe
 * actions. onCreateSafe resolves the device address and remembered device wrapper from the
 * arguments, onCreateViewSafe binds views and listeners, and onStartSafe fills them from the user
 * gear (passed in or fetched) and from the connected device. Between onStartSafe and onStopSafe
 * the fragment is registered on the event bus, which delivers auto-start reads and firmware-check
 * results. Renaming and retiring run as background ExecutorTasks that patch the user gear through
 * GearManagerImpl and report back with setResult, sharing userGear, deviceWrapper and the
 * in-flight task fields with the UI code.
 */
package com.velvadex.android.activity.device.atlas;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.web.WebViewFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.gear.GearSettings;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.device.atlas.AtlasV1Shoe;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.fota.ShoeFirmwareActivity;
import com.velvadex.android.device.atlas.AtlasZendeskInfo;
import com.velvadex.android.event.type.AtlasAutoStartDataReadEvent;
import com.velvadex.android.event.type.AtlasFirmwareCheckRequiredEvent;
import com.velvadex.android.gear.UserGearUtil;
import com.velvadex.android.support.ZendeskCreateTicketFragment;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.RaisedButton;
import com.velvadex.android.ui.widget.TextView;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.EntityList;
import com.ua.qualevel.ui.shoehome.attributeCards.shoeGuide.AtlasShoeGuideWebActivity;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.gear.GearManagerImpl;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersion;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearListRef;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.GearSettingsDao;
import unnamed.TosFetchCallback;

public class AtlasSettingsFragment extends BaseFragment {
    @Inject DeviceManagerWrapper deviceManagerWrapper;
    @Inject GearManager gearManager;
    @Inject UserManager userManager;
    @Inject SystemFeatures systemFeatures;
    @Inject GearSettingsDao gearSettingsDao;
    @Inject AtlasFirmwareUpdateManager atlasFirmwareUpdateManager;
    @Inject DeviceWrapperCache deviceWrapperCache;
    @Inject AtlasJumpTestReminderManager atlasJumpTestReminderManager;


    /**
     * Stays null when no device address can be resolved; the support listener then writes "null"
     * into every device field of its report.
     */
    private AtlasDeviceWrapper deviceWrapper;
    private static final String USER_GEAR = "userGear";
    private static final String DEVICE_ADRESS = "device_address";
    /**
     * Comes from the arguments, or is looked up by the gear's serial number when the arguments
     * carry none.
     */
    private String deviceAddress;
    /**
     * Non-null only while a rename is running; onFinally clears it, and updateShoeName ignores
     * requests while it is set.
     */
    private UpdateShoeNameTask updateShoeNameTask;
    /**
     * Set from the arguments or by MyGearFetchCallback, and renamed in place after a successful
     * UpdateShoeNameTask.
     */
    private UserGear userGear;
    private GearSettings gearSettings;
    private MyEditClickListener editClickListener;
    private MySaveClickListener saveClickListener;
    /**
     * Non-null only while a retire is running; deleteShoe starts no second task while it is set.
     */
    private RetireShoeTask retireShoeTask;

    TextView deleteButton;
    FrameLayout headerLayout;
    EditText shoeName;
    RaisedButton editShoeNameButton;
    TextView supportLink;
    TextView firmwareUpdate;
    LinearLayout firmwareUpdateButtonArea;
    TextView serialNumber;
    SwitchCompat autoStartSwitch;
    SwitchCompat jumpTestReminders;
    TextView quickTips;
    TextView helpLink;

    @Override
    public String getAnalyticsKey() {
        return "atlas_settings";
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Either value may be null; onCreateSafe can recover a missing address from the gear's serial
     * number.
     */
    public static Bundle createArgs(String deviceAddress, UserGear userGear) {
        Bundle args = new Bundle();

        args.putString(DEVICE_ADRESS, deviceAddress);
        args.putParcelable(USER_GEAR, userGear);

        return args;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        Bundle args = getArguments();

        deviceAddress = args.getString(DEVICE_ADRESS, null);
        userGear = args.getParcelable(USER_GEAR);
        // The lookup by serial runs only when the address is missing but the gear is known; if no
        // device matches, both deviceAddress and deviceWrapper stay null.
        if(deviceAddress == null && userGear != null) {
            AtlasDeviceWrapper deviceWrapper = deviceManagerWrapper.getDeviceBySerialNumber(userGear.getSerialNumber());
            if (deviceWrapper != null) {
                deviceAddress = deviceWrapper.getDeviceAddress();
            }
        }

        if (deviceAddress != null) {
            deviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getHostActivity().setContentTitle(R.string.settings);
        View view = inflater.inflate(R.layout.fragment_atlas_settings, container, false);
        headerLayout = (FrameLayout) view.findViewById(R.id.header_layout);
        shoeName = (EditText) view.findViewById(R.id.atlas_shoe_name);
        editShoeNameButton = (RaisedButton) view.findViewById(R.id.editButton);
        firmwareUpdate = (TextView) view.findViewById(R.id.update_status);
        firmwareUpdateButtonArea = (LinearLayout) view.findViewById(R.id.firmwareUpdateLayout);
        serialNumber = (TextView) view.findViewById(R.id.serial_number);
        supportLink = (TextView) view.findViewById(R.id.support_link);
        deleteButton = (TextView) view.findViewById(R.id.deleteButton);
        autoStartSwitch = (SwitchCompat) view.findViewById(R.id.autoStartSwitch);
        jumpTestReminders = (SwitchCompat) view.findViewById(R.id.jump_test_reminders);
        quickTips = (TextView) view.findViewById(R.id.quick_tips);
        helpLink = (TextView) view.findViewById(R.id.helpLink);

        shoeName.addTextChangedListener(new MyShoeNameEditWatcher());
        supportLink.setOnClickListener(new MyOnSupportClickListener());
        deleteButton.setOnClickListener(new MyOnDeleteClickListener());
        autoStartSwitch.setOnCheckedChangeListener(new MyAutoStartSwitchListener());
        // Auto-start stays disabled until the device's setting is known, either from the cache in
        // onStartSafe or from an AtlasAutoStartDataReadEvent.
        autoStartSwitch.setEnabled(false);
        jumpTestReminders.setOnCheckedChangeListener(new MyJumpTestRemindersSwitchListener());
        // The listener is attached first, so this setChecked also runs it, and so reaches the
        // reminder manager, whenever the stored value differs from the switch's current state.
        jumpTestReminders.setChecked(atlasJumpTestReminderManager.isJumpTestRemindersEnabled());

        quickTips.setOnClickListener(new QuickTipsClickListener());
        helpLink.setOnClickListener(new HelpLinkClickListener());

        TextView autoStartDetails = (TextView) view.findViewById(R.id.autoStartDetails);
        autoStartDetails.setText(getString(R.string.autoStartDetails, appConfig.getAppName()));

        // Both listeners are created once here; updateEditButton swaps them on the edit button
        // depending on whether the name has changed.
        editClickListener = new MyEditClickListener();
        saveClickListener = new MySaveClickListener();

        return view;
    }

    @Override
    public void onStartSafe() {
        // Registration comes before the firmware check below, so its
        // AtlasFirmwareCheckRequiredEvent can reach this fragment.
        eventBus.register(this);

        // With gear from the arguments the views fill at once; otherwise the user's gear list is
        // fetched, and MyGearFetchCallback picks the entry matching the device's serial.
        if (userGear != null) {
            serialNumber.setText(userGear.getSerialNumber());
            shoeName.setHint(UserGearUtil.buildModelName(userGear));
            // setText triggers MyShoeNameEditWatcher, which finds the text equal to the built name
            // and puts the button into its Edit state.
            shoeName.setText(UserGearUtil.buildName(userGear));
            headerLayout.setBackgroundResource(getHeaderBackground());
        } else {
            UserGearListRef gearRef = UserGearListRef.getBuilder()
                    .setUser(userManager.getCurrentUserRef())
                    .build();

            ((GearManagerImpl) gearManager).fetchUserGear(gearRef, new MyGearFetchCallback());
        }

        // Device-backed fields are filled only on hardware with BLE support and only when a
        // remembered device was found.
        if (systemFeatures.hasBleSupport() && deviceWrapper != null) {
            if (deviceWrapper.isConnected()) {
                // The cached firmware text is shown first; the result of checkForLatestFirmware
                // arrives later as an AtlasFirmwareCheckRequiredEvent.
                firmwareUpdate.setText(deviceWrapper.getFirmwareCache());

                atlasFirmwareUpdateManager.checkForLatestFirmware(deviceWrapper.getDeviceAddress());
                serialNumber.setText(deviceWrapper.getSerialNumber());

                // A null cache means the auto-start state has not been read yet, so the switch
                // stays disabled until the read event arrives.
                if (deviceWrapper.getAutoStartStateCache() != null) {
                    autoStartSwitch.setChecked(deviceWrapper.getAutoStartStateCache());
                    autoStartSwitch.setEnabled(true);
                }

                jumpTestReminders.setChecked(atlasJumpTestReminderManager.isJumpTestRemindersEnabled());
            } else {
                firmwareUpdate.setText(R.string.device_must_be_connected);
            }
        }
    }

    @Override
    public void onStopSafe() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onAutoStartRetrieveEvent(AtlasAutoStartDataReadEvent event) {
        // The switch takes its value from the wrapper's cache, not from the event object.
        autoStartSwitch.setEnabled(true);
        autoStartSwitch.setChecked(deviceWrapper.getAutoStartStateCache());
    }

    @Subscribe
    public void onAtlasFirmwareCheckRequiredUpdateEvent(AtlasFirmwareCheckRequiredEvent event) {
        // Only a successful check that returns a version changes the label to "update available"
        // and makes the firmware area clickable; any other result leaves the current text.
        if (event.isSuccess() && event.getDeviceFirmwareVersion() != null) {
            firmwareUpdate.setText(getString(R.string.update_available));
            firmwareUpdateButtonArea.setOnClickListener(new FirmwareUpdateClickListener(event.getDeviceFirmwareVersion()));
        }
    }

    private class MyOnDeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Forget Shoe", null);

            promptDelete();
        }
    }

    private class MyOnSupportClickListener implements View.OnClickListener {
        /**
         * Literal text placed in the report for each device field when no device wrapper exists.
         */
        private static final String NULL = "null";

        @Override
        public void onClick(View v) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Report a Problem", null);

            AtlasZendeskInfo atlasZendeskInfo = new AtlasZendeskInfo();

            atlasZendeskInfo.addAtlasLogInfo("product_name", "Atlas");
            atlasZendeskInfo.addAtlasLogInfo("firmware_version", (deviceWrapper == null ? NULL : deviceWrapper.getFirmwareCache()));
            atlasZendeskInfo.addAtlasLogInfo("serial_number", (deviceWrapper == null ? NULL : deviceWrapper.getSerialNumber()));
            // The battery entry is the cached value with "%" appended, so a cache of 80 is
            // reported as "80%".
            atlasZendeskInfo.addAtlasLogInfo("battery_info", (deviceWrapper == null ? NULL : deviceWrapper.getBatteryCache()+"%"));
            atlasZendeskInfo.addAtlasLogInfo("lifetime_steps", (deviceWrapper == null ? NULL : String.valueOf(deviceWrapper.getLifetimeStepsCache())));
            atlasZendeskInfo.addAtlasLogInfo("lifetime_workout_time", (deviceWrapper == null ? NULL : String.valueOf(deviceWrapper.getWorkoutDurationCache())));
            atlasZendeskInfo.addAtlasLogInfo("lifetime_distance", (deviceWrapper == null ? NULL : String.valueOf(deviceWrapper.getCurrentDistanceCache())));

            // Opens the ticket form with the collected key/value info and two fixed tags.
            getHostActivity().show(ZendeskCreateTicketFragment.class, ZendeskCreateTicketFragment.createArgs(
                    atlasZendeskInfo.getAtlasLogInfo(),
                    new String[]{"android_atlas", "report_problem"}));
        }
    }

    private class HelpLinkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WebViewFragment.showAtlasHelp(getHostActivity());
        }
    }

    private class QuickTipsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getContext(), AtlasShoeGuideWebActivity.class));
        }
    }

    private class FirmwareUpdateClickListener implements View.OnClickListener {
        private DeviceFirmwareVersion version;

        public FirmwareUpdateClickListener(DeviceFirmwareVersion version) {
            this.version = version;
        }

        @Override
        public void onClick(View v) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Update Firmware", null);

            Intent update = new Intent(getContext(), ShoeFirmwareActivity.class);
            // The firmware activity receives the device, the cached current version, the target
            // version from the check event, the cached hardware version and whether the update is
            // required.
            update.putExtra("firmwareDevice", deviceWrapper.getDevice());
            update.putExtra("startingFwVersion", deviceWrapper.getFirmwareCache());
            update.putExtra("endingFwVersion", version.getFwVersion());
            update.putExtra("hardwareVersion", deviceWrapper.getCachedHardwareVersion());
            update.putExtra("firmwareUpdateRequired", version.isRequired());
            startActivity(update);
        }
    }

    private class MyAutoStartSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Toggle Auto Start", String.valueOf(isChecked));
            // Runs on user toggles and also when code calls setChecked with a value different from
            // the current one, so those calls write the state back to the device too.
            deviceWrapper.setWorkoutAutoStart(isChecked);
        }
    }

    private class MyJumpTestRemindersSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Toggle Jump Test Reminders", String.valueOf(isChecked));
            atlasJumpTestReminderManager.updateFromJumpTestRemindersToggle(isChecked);
        }
    }

    private class MyShoeNameEditWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Compares the field with the gear's built name: an equal text needs no save, so the
            // button shows Edit, and any difference, including an empty field, shows Save.
            String name = UserGearUtil.buildName(userGear);

            if (charSequence.toString().equals(name)) {
                updateEditButton(false);
            } else {
                updateEditButton(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    private class MyGearFetchCallback implements TosFetchCallback<EntityList<UserGear>> {
        @Override
        public void onFetched(EntityList<UserGear> entity, ActivityTypeException exception) {
            if (exception == null) {
                // The fetch returns every gear of the current user, and each entry whose serial
                // matches the device's serial is taken, so the last match wins; on an exception
                // nothing changes.
                for (UserGear fetchedUserGear : entity.getAll()) {
                    if (fetchedUserGear.getSerialNumber().equals(deviceWrapper.getSerialNumber())) {
                        userGear = fetchedUserGear;
                        serialNumber.setText(userGear.getSerialNumber());
                    }
                }
            }
        }
    }

    private class MyEditClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            shoeName.requestFocus();

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The field takes focus first so the forced soft keyboard types into the name field.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private class MySaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String name = shoeName.getText().toString();
            // An empty field saves the gear's model name instead, so clearing the name and
            // pressing Save restores the model name.
            if (name.isEmpty()) {
                name = userGear.getGear().getModelName();
            }
            updateShoeName(name);
        }
    }

    private void promptDelete() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {// "Yes"
                    deleteShoe();

                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Forget Shoe Confirm", null);
                } else {// "No" or cancelled
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Forget Shoe Cancel", null);
                }
            }
        };

        AlertDialog dialogDelete = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.atlasDelete))
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, listener)
                .create();

        getHostActivity().showDialogNowOrOnResume(dialogDelete);
    }

    private void deleteShoe() {
        // A second confirmation while a retire is running is ignored.
        if (retireShoeTask == null) {
            retireShoeTask = new RetireShoeTask();
            retireShoeTask.execute();
        }
    }

    private void updateShoeName(String name) {
        // A second save while a rename is running is dropped, but the keyboard is hidden in both
        // cases.
        if (updateShoeNameTask == null) {
            updateShoeNameTask = new UpdateShoeNameTask(name);
            updateShoeNameTask.execute();
        }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(shoeName.getWindowToken(), 0);
    }

    /**
     * true gives the Save look (white card, model-coloured text, save listener); false gives the
     * Edit look (translucent card, white text, edit listener).
     */
    private void updateEditButton(boolean active) {
        if(active){
            editShoeNameButton.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            editShoeNameButton.setTextColor(ContextCompat.getColor(getContext(), getTextColor()));
            editShoeNameButton.setOnClickListener(saveClickListener);
            editShoeNameButton.setText(R.string.save);
        }else{
            editShoeNameButton.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_transparent_12));
            editShoeNameButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            editShoeNameButton.setOnClickListener(editClickListener);
            editShoeNameButton.setText(R.string.edit);
        }
    }

    private int getHeaderBackground() {
        // The model comes from the gear's id; EUROPA and VELOCITI get their own backgrounds, and
        // every other model falls back to the gemini background.
        AtlasV1Shoe.AtlasShoeModel model = AtlasV1Shoe.getAtlasModelFromGearId(userGear.getGear().getRef().getId());

        return model == AtlasV1Shoe.AtlasShoeModel.EUROPA ? R.drawable.europa_bg :
               model == AtlasV1Shoe.AtlasShoeModel.VELOCITI ? R.drawable.velociti_bg :
               R.drawable.gemini_bg;
    }

    private int getTextColor() {
        // Same model mapping as getHeaderBackground, here picking the Save button's text colour.
        AtlasV1Shoe.AtlasShoeModel model = AtlasV1Shoe.getAtlasModelFromGearId(userGear.getGear().getRef().getId());

        return model == AtlasV1Shoe.AtlasShoeModel.EUROPA ? R.color.europa_grad_start :
               model == AtlasV1Shoe.AtlasShoeModel.VELOCITI ? R.color.velociti_grad_start :
               R.color.gemini_grad_start;
    }

    private class UpdateShoeNameTask extends ExecutorTask<Void, Void, Exception> {
        String name;

        public UpdateShoeNameTask(String name) {
            this.name = name;
        }

        @Override
        protected Exception onExecute(Void... params) {
            try {
                // Without a gear nothing is sent and null is returned, which onPostExecute treats
                // as success.
                if (userGear != null) {
                    UserGear patchUserGear = ((GearManagerImpl) gearManager).newUserGear();
                    // The patch carries only the new name, and updateUserGear applies it to the
                    // gear identified by userGear's ref.
                    patchUserGear.setName(name);

                    ((GearManagerImpl) gearManager).updateUserGear(userGear.getRef(), patchUserGear);
                }
                return null;
            } catch (ActivityTypeException e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception exception) {
            if (exception != null) {
                MmfLogger.error("Failed to update atlas gear name.", exception);
            } else {
                // The local gear is renamed only after success, and the caller receives the
                // updated gear under the USER_GEAR key with result code 14.
                userGear.setName(name);

                Intent result = new Intent();
                result.putExtra(USER_GEAR, userGear);
                setResult(14, result);
            }

            // In both outcomes the field is reset to the requested name and the button returns to
            // Edit.
            shoeName.setText(name);
            updateEditButton(false);
        }

        @Override
        protected void onFinally() {
            // Clearing the field lets updateShoeName start another rename.
            updateShoeNameTask = null;
        }
    }

    private class RetireShoeTask extends ExecutorTask<Void, Void, Exception> {
        @Override
        protected Exception onExecute(Void... params) {
            try {
                if (userGear != null) {
                    UserGear patchUserGear = ((GearManagerImpl) gearManager).newUserGear();
                    // The patch sets only the retired flag on the user's gear.
                    patchUserGear.setRetired(true);

                    ((GearManagerImpl) gearManager).updateUserGear(userGear.getRef(), patchUserGear);

                    gearSettings = gearSettingsDao.getGearSetting();
                    // If the stored gear setting points at this gear, its user gear id, gear id
                    // and thumbnail are cleared and the setting is saved again.
                    if (gearSettings.getUserGearId() != null && gearSettings.getUserGearId().equals(userGear.getRef().getId())) {
                        gearSettings.setUserGearId(null);
                        gearSettings.setGearId(null);
                        gearSettings.setGearThumbnailUrl(null);
                        gearSettingsDao.insert(gearSettings);
                    }
                }

                // The device is forgotten only on hardware with BLE support and when a wrapper
                // exists, even if there was no gear to retire.
                if (deviceWrapper != null && systemFeatures.hasBleSupport()) {
                    deviceManagerWrapper.forgetRememberedDevice(deviceWrapper.getDevice());
                }

                return null;
            } catch (ActivityTypeException e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception e) {
            // On success the screen closes with result code 11; on failure the error is only
            // logged and the screen stays open.
            if (e == null) {
                setResult(11);
                finish();
            } else {
                MmfLogger.error("Failed to retire Atlas gear.", e);
            }
        }

        @Override
        protected void onFinally() {
            // Clearing the field lets a later confirmation start a new retire task.
            retireShoeTask = null;
        }
    }
}
