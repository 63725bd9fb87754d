/*
 * Renders the dashboard's gear card. The constructor inflates module_gear, caches its views and
 * attaches click listeners once, and onBind stores a Gear model and redraws. initView sets the
 * connected-gear header, then fills the Atlas, JBL headphone and heart-rate sections in turn. The
 * Atlas section inflates one row per device, matches it to user gear by serial number and may show
 * the last connected workout. Clicks either post add events on the helper's event bus, open a
 * screen on the HostActivity or start the JBL settings activity, and device clicks also send
 * analytics.
 */
package com.velvadex.android.activity.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.SensorConnectFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dashboard.DashboardModelManager;
import com.velvadex.android.activity.dashboard.event.AddAtlasFootwearClickEvent;
import com.velvadex.android.activity.dashboard.event.AddHeartRateMonitorClickEvent;
import com.velvadex.android.activity.dashboard.event.AddJblHeadphonesClickEvent;
import com.velvadex.android.activity.device.ConnectionFragment;
import com.velvadex.android.activity.device.atlas.AtlasDetailFragment;
import com.velvadex.android.activity.device.jbl.UaJblSettingsActivity;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.device.DeviceWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.gear.UserGearUtil;
import com.velvadex.android.workout.WorkoutDetailFragment;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutRef;

public class GearViewHolder extends ModuleViewHolder
{
    /**
     * Last bound Gear model, read by the init methods and by the click listeners at the moment of
     * the click.
     */
    private DashboardModelManager.Gear model;

    private final TextView connectedGearHeader;
    private final RelativeLayout manageMyGearView;
    private final RelativeLayout addJblHeadphoneView;
    private final RelativeLayout connectedJblHeadphoneView;
    private final TextView jblHeadphoneConnectedText;

    private final RelativeLayout connectedHeartRateView;
    private final RelativeLayout addHeartRateMontiorView;
    private final TextView heartRateConnectedText;

    private final RelativeLayout addAtlasFootwearView;
    /**
     * Container that receives one inflated row per Atlas device; it is emptied on every redraw.
     */
    private LinearLayout atlasHolder;
    /**
     * Row currently being filled; initLastConnectedWorkout finds its views through this field
     * instead of through itemView.
     */
    private View atlasRow;

    public GearViewHolder(ViewGroup parent, ModuleViewHolderHelper moduleViewHolderHelper)
    {
        // attachToRoot is false, so parent only supplies layout params and the view is not added
        // to it here.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_gear, parent, false), moduleViewHolderHelper);

        connectedGearHeader = (TextView) itemView.findViewById(R.id.connected_gear_header);

        atlasHolder = (LinearLayout) itemView.findViewById(R.id.atlas_holder);

        connectedJblHeadphoneView = (RelativeLayout) itemView.findViewById(R.id.connected_jbl_headphones);
        // Listeners are set once here and read model only when clicked, so rebinding needs no new
        // listeners.
        connectedJblHeadphoneView.setOnClickListener(new ConnectedJblHeadphonesClickListener());
        jblHeadphoneConnectedText = (TextView) itemView.findViewById(R.id.ua_headphone_connected_text);

        connectedHeartRateView = (RelativeLayout) itemView.findViewById(R.id.connected_heart_rate);
        connectedHeartRateView.setOnClickListener(new ConnectedHeartRateMonitorClickListener());
        heartRateConnectedText = (TextView) itemView.findViewById(R.id.heart_rate_connected_text);

        addAtlasFootwearView = (RelativeLayout) itemView.findViewById(R.id.add_atlas_footware);
        addAtlasFootwearView.setOnClickListener(new AddAtlasFootwareClickListener());

        addHeartRateMontiorView = (RelativeLayout) itemView.findViewById(R.id.add_heart_rate_monitor);
        addHeartRateMontiorView.setOnClickListener(new AddHeartRateMonitorClickListener());

        addJblHeadphoneView = (RelativeLayout) itemView.findViewById(R.id.add_jbl_headphones);
        addJblHeadphoneView.setOnClickListener(new AddJblHeadphonesClickListener());

        manageMyGearView = (RelativeLayout) itemView.findViewById(R.id.manage_my_gear);
        manageMyGearView.setOnClickListener(new ManageMyGearClickListener());
    }

    @Override
    protected void onBind(Object model)
    {
        // A null model clears the field, but only a Gear instance triggers initView; any other
        // type is ignored and the previous model stays.
        if(model == null)
        {
            this.model = null;
        }
        if(model instanceof DashboardModelManager.Gear)
        {
            this.model = (DashboardModelManager.Gear)model;
            initView();
        }
    }

    private void initView()
    {
        // The header and separator show when at least one of the three gear kinds is present; a
        // null model hides them.
        if(model != null && (model.hasAtlasGear() || model.hasJblHeadphoneSensor() || model.hasHrSensor()))
        {
            connectedGearHeader.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.connected_gear_separator).setVisibility(View.VISIBLE);
        }
        else
        {
            connectedGearHeader.setVisibility(View.GONE);
            itemView.findViewById(R.id.connected_gear_separator).setVisibility(View.GONE);
        }

        initAtlasSection();
        initJblHeadphoneSection();
        initHrSensorSection();
    }

    private void initAtlasSection()
    {
        // Rows from the previous bind are removed first, so rebinding never duplicates Atlas rows.
        atlasHolder.removeAllViews();
        if(this.model != null && this.model.hasAtlasGear())
        {
            for(AtlasDeviceWrapper atlas : this.model.getAtlasDevices())
            {
                // Inflated with a null parent, so layout params are set explicitly: full width,
                // wrapped height, weight 1.
                LinearLayout view = (LinearLayout) ((LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.connected_atlas_layout, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                view.setLayoutParams(params);

                //set the text
                TextView atlasConnectedText = (TextView) view.findViewById(R.id.atlas_connected_text);
                // Status text follows the device wrapper's live connection state, not the user
                // gear.
                atlasConnectedText.setText(atlas.isConnected() ? R.string.connected : R.string.disconnected);
                UserGear atlasUserGear = null;
                // Matches the device to user gear by serial number, skipping nulls on either side.
                // With no match, name and background keep the layout's defaults and the listener
                // gets a null gear; with several matches, the last one wins for the listener.
                for(UserGear gear : this.model.getUserGear())
                {
                    if(gear.getSerialNumber() != null && atlas.getSerialNumber() != null && gear.getSerialNumber().equals(atlas.getSerialNumber()))
                    {
                        atlasUserGear = gear;
                        TextView atlasName = (TextView) view.findViewById(R.id.atlas_shoe_name);
                        atlasName.setText(UserGearUtil.buildName(gear));
                        ImageView atlasBackground = (ImageView) view.findViewById(R.id.connected_atlas_bg);
                        // This local model hides the field of the same name inside this block; the
                        // shoe model is looked up from the gear's catalog id and picks the
                        // background.
                        AtlasDeviceWrapper.AtlasShoeModel model = AtlasDeviceWrapper.getAtlasModelFromGearId(gear.getGear().getRef().getId());
                        setAtlasBackground(atlasBackground, model);
                    }
                }


                //setup the listener
                RelativeLayout connectedAtlasDetails = (RelativeLayout) view.findViewById(R.id.connected_atlas_details);
                connectedAtlasDetails.setOnClickListener(new ConnectedAtlasFootwareClickListener(atlas, atlasUserGear));

                // atlasRow must point at this row before the call, since initLastConnectedWorkout
                // fills views found through it; every Atlas row gets the same workout. Without a
                // workout, the row's workout area is hidden.
                if(this.model.getLastConnectedWorkout() != null)
                {
                    atlasRow = view;
                    initLastConnectedWorkout(this.model.getLastConnectedWorkout(), this.model.getLastConnectedWorkoutActivityType());
                }
                else
                {
                    View linearLayout = view.findViewById(R.id.atlas_future_content_layout);
                    linearLayout.setVisibility(View.GONE);
                }

                atlasHolder.addView(view);
            }
        }
    }

    private void setAtlasBackground(ImageView atlasBackground, AtlasDeviceWrapper.AtlasShoeModel model)
    {
        // Europa, Velociti and Gemini share one foreground drawable over a model-specific
        // background; any other model, including null, uses the dashboard drawable and clears the
        // background with resource id 0.
        if(model == AtlasDeviceWrapper.AtlasShoeModel.EUROPA)
        {
            atlasBackground.setImageResource(R.drawable.connected_footwear_bg);
            atlasBackground.setBackgroundResource(R.drawable.europa_bg);
        }
        else if(model == AtlasDeviceWrapper.AtlasShoeModel.VELOCITI)
        {
            atlasBackground.setImageResource(R.drawable.connected_footwear_bg);
            atlasBackground.setBackgroundResource(R.drawable.velociti_bg);
        }
        else if(model == AtlasDeviceWrapper.AtlasShoeModel.GEMINI)
        {
            atlasBackground.setImageResource(R.drawable.connected_footwear_bg);
            atlasBackground.setBackgroundResource(R.drawable.gemini_bg);
        }
        else
        {
            atlasBackground.setImageResource(R.drawable.connected_footwear_bg_dashboard);
            atlasBackground.setBackgroundResource(0);
        }
    }

    private void initJblHeadphoneSection()
    {
        // With a JBL sensor, the connected row replaces the add prompt and the uppercased status
        // text is colored by connection state.
        if(model != null && model.hasJblHeadphoneSensor())
        {
            connectedJblHeadphoneView.setVisibility(View.VISIBLE);
            addJblHeadphoneView.setVisibility(View.GONE);

            if(model.isJblHeadphoneConnected())
            {
                jblHeadphoneConnectedText.setText(itemView.getContext().getString(R.string.connected).toUpperCase());
                jblHeadphoneConnectedText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.deviceConnected));
            }
            else
            {
                jblHeadphoneConnectedText.setText(itemView.getContext().getString(R.string.disconnected).toUpperCase());
                jblHeadphoneConnectedText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.deviceDisconnected));
            }
        }
    }

    private void initHrSensorSection()
    {
        // Same scheme as the JBL section, driven by the heart-rate sensor flags.
        if(model != null && model.hasHrSensor())
        {
            connectedHeartRateView.setVisibility(View.VISIBLE);
            addHeartRateMontiorView.setVisibility(View.GONE);

            if(model.isHrSensorConnected())
            {
                heartRateConnectedText.setText(itemView.getContext().getString(R.string.connected).toUpperCase());
                heartRateConnectedText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.deviceConnected));
            }
            else
            {
                heartRateConnectedText.setText(itemView.getContext().getString(R.string.disconnected).toUpperCase());
                heartRateConnectedText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.deviceDisconnected));
            }
        }
    }

    private void initLastConnectedWorkout(Workout workout, ActivityType activityType)
    {
        // Hides the itemView field so the lookups below resolve in the current Atlas row.
        View itemView = atlasRow;
        TextView title = (TextView) itemView.findViewById(R.id.tvMmfItem);
        title.setText(workout.getName());

        // Calculate workout start date
        TextView date = (TextView) itemView.findViewById(R.id.workout_list_date);
        // The start time's getTime value feeds DateTime, which formats a locale date for the row's
        // context.
        DateTime startDate = new DateTime(workout.getStartTime().getTime());
        date.setText(startDate.getLocaleDisplayDate(itemView.getContext()));

        // Get activity type and set icon
        ImageView activityIcon = (ImageView) itemView.findViewById(R.id.ivMmfItemActivity);
        // Without an activity type the generic icon is used; otherwise the helper maps the type to
        // a custom drawable.
        if (activityType != null)
        {
            int resource = moduleViewHolderHelper.getActivityTypeManagerHelper().getCustomImageResourceId(activityType);
            activityIcon.setImageResource(resource);
        }
        else
        {
            activityIcon.setImageResource(R.drawable.activity_generic);
        }

        // Calculate duration
        TextView duration = (TextView) itemView.findViewById(R.id.workoutListItemDuration);
        double time;
        // A missing active time shows as zero; the int cast truncates, so 125.9 is formatted as
        // 125.
        if(workout.getAggregates().getActiveTimeTotal() != null)
        {
            time = workout.getAggregates().getActiveTimeTotal();
        }
        else
        {
            time = 0;
        }
        duration.setText(moduleViewHolderHelper.getDurationFormat().format((int)time));

        TextView distance = (TextView) itemView.findViewById(R.id.workoutListItemDistance);
        double distanceInMeters;
        // A missing distance total is formatted as 0.
        if(workout.getAggregates().getDistanceTotal() != null)
        {
            distanceInMeters = workout.getAggregates().getDistanceTotal();
        }
        else
        {
            distanceInMeters = 0;
        }
        distance.setText(moduleViewHolderHelper.getDistanceFormat().formatLong(distanceInMeters, true));

        TextView speed = (TextView) itemView.findViewById(R.id.workoutListItemSpeed);
        // Speed is blank only when the average is missing but a distance exists. Otherwise the
        // average is inverted, e.g. 2.5 becomes 0.4, and a zero, negative or missing average
        // passes 0 to the speed format along with the activity type.
        if(workout.getAggregates().getSpeedAvg() == null && workout.getAggregates().getDistanceTotal() != null)
        {
            speed.setText("");
        }
        else
        {
            double seconds = 0;
            Double avgSpeed = workout.getAggregates().getSpeedAvg();
            if (avgSpeed != null && avgSpeed > 0.0)
            {
                seconds = 1/avgSpeed;
            }
            speed.setText(moduleViewHolderHelper.getSpeedFormat().format(seconds, activityType));
        }
    }

    private void trackEvent(String action, DeviceWrapper deviceWrapper)
    {
        // Nothing is tracked without an analytics manager. The label joins the device name and its
        // state, so a connected device named HR yields "HR Connected"; with no device the label is
        // null.
        if(moduleViewHolderHelper.getAnalyticsManager() != null)
        {
            String label = null;
            if(deviceWrapper != null)
            {
                label = deviceWrapper.getDevice().getName() + " ";
                label = label + (deviceWrapper.isConnected() ? "Connected" : "Disconnected");
            }
            moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.CONNECTED_GEAR, action, label);
        }
    }

    /**
     * Tracks an action that has no device, giving a null label.
     */
    private void trackEvent(String action)
    {
        trackEvent(action, null);
    }

    @SuppressWarnings("unused")
    private class AddJblHeadphonesClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Posts only when the helper has an event bus; otherwise the click does nothing.
            if(moduleViewHolderHelper.getEventBus() != null)
            {
                moduleViewHolderHelper.getEventBus().post(new AddJblHeadphonesClickEvent());
            }
        }
    }

    @SuppressWarnings("unused")
    private class ManageMyGearClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            ((HostActivity) view.getContext()).show(ConnectionFragment.class, ConnectionFragment.createArgs(), false);

            // Tracked after the connection screen is shown; the cast above requires the view's
            // context to be a HostActivity.
            trackEvent("Manage All My Gear");
        }
    }

    @SuppressWarnings("unused")
    private class ConnectedAtlasFootwareClickListener implements View.OnClickListener
    {
        /**
         * Device and matching user gear captured per Atlas row when the row is built; userGear is
         * null when no serial matched.
         */
        private final AtlasDeviceWrapper deviceWrapper;
        private final UserGear userGear;

        public ConnectedAtlasFootwareClickListener(AtlasDeviceWrapper deviceWrapper, UserGear userGear)
        {
            this.deviceWrapper = deviceWrapper;
            this.userGear = userGear;
        }

        @Override
        public void onClick(View view)
        {
            //show MMF atlas fragment
            if(deviceWrapper != null)
            {
                ((HostActivity) itemView.getContext()).show(AtlasDetailFragment.class,
                                                            AtlasDetailFragment.createArgs(deviceWrapper.getDeviceAddress(), userGear), false);
            }

            // Tracked even when no device wrapper was given, in which case the label is null and
            // no screen opens.
            trackEvent("Device", deviceWrapper);
        }
    }

    @SuppressWarnings("unused")
    private class AddAtlasFootwareClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Posts the Atlas footwear add event only when an event bus exists.
            if(moduleViewHolderHelper.getEventBus() != null)
            {
                moduleViewHolderHelper.getEventBus().post(new AddAtlasFootwearClickEvent());
            }
        }
    }

    @SuppressWarnings("unused")
    private class AddHeartRateMonitorClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Posts the heart-rate add event only when an event bus exists.
            if(moduleViewHolderHelper.getEventBus() != null)
            {
                moduleViewHolderHelper.getEventBus().post(new AddHeartRateMonitorClickEvent());
            }
        }
    }

    @SuppressWarnings("unused")
    private class ConnectedJblHeadphonesClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Reads model at click time, so a model must be bound; the Intent is built with the
            // application context, while the view's context starts it.
            trackEvent("Device", model.getConnectedJblHeadphone());
            view.getContext().startActivity(new Intent(view.getContext().getApplicationContext(), UaJblSettingsActivity.class));
        }
    }

    @SuppressWarnings("unused")
    private class ConnectedHeartRateMonitorClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            //show MMF HR Monitor screen
            ((HostActivity) view.getContext()).show(SensorConnectFragment.class, SensorConnectFragment.createArgs(1));
            // Tracking follows the show call and reads the current model's heart-rate sensor for
            // the label.
            trackEvent("Device", model.getHrSensor());
        }
    }

    /**
     * Opens the detail screen of the model's last connected workout; needs a bound model with a
     * non-null workout whose ref is a WorkoutRef.
     */
    @SuppressWarnings("unused")
    private class ConnectedWorkoutClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            ((HostActivity) view.getContext()).show(WorkoutDetailFragment.class,
                    WorkoutDetailFragment.createAgs((WorkoutRef) model.getLastConnectedWorkout().getRef()), false);
        }
    }
}
