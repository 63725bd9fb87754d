/*
 * Drives a debug screen that lists deep link strings and lets a tester fire them, either through
 * the app's internal deep link handler or as an ACTION_VIEW intent sent to the system, depending
 * on a switch in the list header. onCreateViewSafe inflates the layout and fills a
 * HeaderViewHolder with the switch and a set of id fields. onViewCreatedSafe then builds the
 * adapter over DeeplinksTestConstants.DEEP_LINKS_LIST and attaches the click, long-click and
 * switch listeners, so it must run after onCreateViewSafe has set listView and headerViewHolder.
 * Each id field writes its text into a static field of DeeplinksTestConstants and asks the adapter
 * to redraw, and a long press copies a row's text to the clipboard.
 */
package com.velvadex.android.activity.debugsettings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.commands.deeplink.DeepLinkController;
import com.velvadex.android.commands.deeplink.DeepLinkLocation;
import com.velvadex.android.commands.deeplink.DeepLinkRoutesProvider;
import com.velvadex.android.commands.deeplink.InternalDeepLinkHandler;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.ui.widget.EditText;

import javax.inject.Inject;
import javax.inject.Provider;

import unnamed.Hilt_DeeplinksTestFragment;

/**
 * Acts as its own long-click listener for the list, registered in onViewCreatedSafe; short clicks
 * and switch changes go to the inner listener classes below.
 */
public class DeeplinksTestFragment extends Hilt_DeeplinksTestFragment implements AdapterView.OnItemLongClickListener {

    /**
     * Created in onCreateViewSafe before the header is bound; the listeners and
     * shouldHandleDeeplinksFromOutsideApp read it, so none of them may run before that.
     */
    HeaderViewHolder headerViewHolder;
    /**
     * The ListView found under android.R.id.list in the inflated layout; set in onCreateViewSafe
     * and given its adapter and listeners in onViewCreatedSafe.
     */
    ListView listView;
    /**
     * Null until onViewCreatedSafe. The text watchers that call notifyDataSetChanged on it are
     * attached in onCreateViewSafe, but each field's initial setText runs before its watcher is
     * added, so no watcher fires during setup.
     */
    DeeplinksTestAdapter adapter;

    /**
     * Injected as a Provider, so a DeepLinkController is only obtained when get is called on it.
     */
    @Inject
    Provider<DeepLinkController> deepLinkControllerProvider;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    /**
     * Runs inbound deep links against the host activity in handleInboundDeeplink.
     */
    @Inject
    InternalDeepLinkHandler internalDeepLinkHandler;

    /**
     * Handed to the adapter when it is built in onViewCreatedSafe.
     */
    @Inject
    DeepLinkRoutesProvider deepLinkRoutesProvider;

    /**
     * Holds the views of the list header
     */
    public class HeaderViewHolder {
        /**
         * Checked means rows are fired as outbound intents to the system; unchecked, the state
         * boundHeaderViews sets, means they go through the internal handler.
         */
        SwitchCompat inboundOutboundSwitch;
        TextView inboundOutboundTextView;
        /**
         * Each id field below is seeded from, and writes back to, a static field of
         * DeeplinksTestConstants.
         */
        EditText workoutIdEdit;
        EditText userIdEdit;
        EditText userLiveTrackingIdEdit;
        EditText courseIdEdit;
        EditText routeIdEdit;
        EditText challengeIdEdit;
        EditText traningPlanIdEdit;
        EditText storyIdEdit;
        TextView inboundOutboundSwitchTextView;
    }


    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Runs the deep link inside the app: the handler first attaches the string as intent data for
     * the host activity, and the object it returns then processes it against that same activity.
     */
    public void handleInboundDeeplink(String deeplink){

        HostActivity hostActivity = getHostActivity();

        internalDeepLinkHandler.setupIntentData(hostActivity, deeplink).processDeepLink(hostActivity);
    }

    /**
     * Sends the deep link out as a system ACTION_VIEW intent; strings that do not start with
     * DeepLinkLocation.DeeplinkPrefix are dropped without any feedback.
     */
    public void handleOutboundDeeplink(String deeplink){
        // only deeplinks with the app's prefix are opened

        if(deeplink.startsWith(DeepLinkLocation.DeeplinkPrefix)){
            Intent resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            // Required because the intent is started from the application context rather than from
            // an Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getHostActivity().getApplicationContext().startActivity(resultIntent);
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the returned view is handed back to the fragment
        // framework, which adds it itself; container only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_deeplinks_test, container, false);
        headerViewHolder = new HeaderViewHolder();

        listView = (ListView)rootView.findViewById(android.R.id.list);
        listView.setVisibility(View.VISIBLE);


        /**
         * Creating and adding the header views to the listview
         */
        View headerView = inflater.inflate(R.layout.deeplinks_test_list_header, listView, false);
        // The header is inflated with listView as parent only for its layout parameters, bound
        // before it is added, and added before setAdapter runs in onViewCreatedSafe. As a header
        // it takes position 0, so item positions are shifted by one.
        boundHeaderViews(headerView);
        listView.addHeaderView(headerView);

        // The progress bar and empty view are hidden outright because nothing is loaded here: the
        // rows come straight from DeeplinksTestConstants.DEEP_LINKS_LIST.
        rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        TextView mEmptyView = (TextView) rootView.findViewById(R.id.emptyView);
        mEmptyView.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Listener is attached to the inbound/outbound switch in the header view
     */
    public class switchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

        /**
         * Rewrites the mode description to match the switch and tells the adapter to rebind its
         * rows; the adapter was given this fragment, so it can read the new mode through
         * shouldHandleDeeplinksFromOutsideApp.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if(shouldHandleDeeplinksFromOutsideApp()){
                headerViewHolder.inboundOutboundTextView.setText("Testing deeplinks coming from outside app " +
                        "(green = enabled, red = disabled, white = router not found)");
            } else {
                headerViewHolder.inboundOutboundTextView.setText("Testing deeplinks coming from inside app " +
                        "(green = enabled, red = disabled, white = router not found)");
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Whether the inbound/outbound switch in the header is switched on
     */
    public boolean shouldHandleDeeplinksFromOutsideApp(){
        // Reads the switch live instead of caching a flag, so the click path always follows what
        // the switch currently shows.
        return this.headerViewHolder.inboundOutboundSwitch.isChecked();
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState) {
        // The adapter receives this fragment and the routes provider alongside the fixed
        // DEEP_LINKS_LIST; because it is built here, listView must already have been set by
        // onCreateViewSafe.
        adapter = new DeeplinksTestAdapter(getActivity(),
                R.layout.deeplinks_test_list_item, DeeplinksTestConstants.DEEP_LINKS_LIST, this, deepLinkRoutesProvider);
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(this);

        listView.setOnItemClickListener(new listViewClickListener());

        // Attached only after setChecked(false) in boundHeaderViews, so setting the initial state
        // does not fire it, and only after the adapter exists, since the listener calls
        // notifyDataSetChanged.
        this.headerViewHolder.inboundOutboundSwitch.setOnCheckedChangeListener(new switchCheckedChangeListener());
    }

    /*
        Triggered when user clicks on an item in the list, handles deeplinks from outside app or the inside app
        based on the inbound/outbound switch
     */
    public class listViewClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Takes the deep link from the row's text view rather than asking the adapter by
            // position, which sidesteps the one-row offset added by the header; whatever the row
            // currently shows is what gets fired.
            String listString = ((TextView) view.findViewById(R.id.deeplinks_test_list_item_text)).getText().toString();

            // outbound deeplink for deeplinks coming from outside the app
            // inbound deeplink is for deeplinks coming from inside the app
            if(shouldHandleDeeplinksFromOutsideApp()){
                handleOutboundDeeplink(listString);
            } else {
                handleInboundDeeplink(listString);
            }
        }
    }

    /**
     * Binds the header views and sets up the listeners for the id fields in the header
     */
    private void boundHeaderViews(View view){

        // The switch and its title come from the header layout's switchSetting and title ids; the
        // switch starts unchecked, so the screen opens in inside-app mode, matching the
        // description text set just below.
        headerViewHolder.inboundOutboundSwitch = (SwitchCompat)view.findViewById(R.id.switchSetting);
        headerViewHolder.inboundOutboundSwitch.setChecked(false);
        headerViewHolder.inboundOutboundSwitchTextView = (TextView)view.findViewById(R.id.title);
        headerViewHolder.inboundOutboundSwitchTextView.setText("Inside/Outside app deeplink switch");

        headerViewHolder.inboundOutboundTextView = (TextView) view.findViewById(R.id.inboundOutboundText);
        headerViewHolder.inboundOutboundTextView.setText("Testing deeplinks coming from inside app " +
                "(green = enabled, red = disabled, white = router not found)");

        // Each field follows the same pattern: seed the text from the static value before the
        // watcher is attached, so seeding does not fire it, then on every change copy the whole
        // text back and redraw the list. For example, typing 7 into an empty workout id field sets
        // DeeplinksTestConstants.workoutId to "7" and rebinds every row.
        headerViewHolder.workoutIdEdit = (EditText) view.findViewById(R.id.edit_workout_id);
        headerViewHolder.workoutIdEdit.setText(DeeplinksTestConstants.workoutId);
        headerViewHolder.workoutIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the edit's full text rather than the changed range in charSequence, so the
                // static value always equals what the field shows.
                DeeplinksTestConstants.workoutId = headerViewHolder.workoutIdEdit.getText().toString();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        headerViewHolder.userIdEdit = (EditText) view.findViewById(R.id.edit_user_id);
        headerViewHolder.userIdEdit.setText(DeeplinksTestConstants.userId);
        headerViewHolder.userIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                DeeplinksTestConstants.userId = headerViewHolder.userIdEdit.getText().toString();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        headerViewHolder.userLiveTrackingIdEdit = (EditText) view.findViewById(R.id.edit_user_liveTracking_id);
        headerViewHolder.userLiveTrackingIdEdit.setText(DeeplinksTestConstants.livetrackingUserId);
        headerViewHolder.userLiveTrackingIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                DeeplinksTestConstants.livetrackingUserId = headerViewHolder.userLiveTrackingIdEdit.getText().toString();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        headerViewHolder.courseIdEdit = (EditText) view.findViewById(R.id.edit_course_id);
        headerViewHolder.courseIdEdit.setText(DeeplinksTestConstants.courseId);
        headerViewHolder.courseIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                DeeplinksTestConstants.courseId = headerViewHolder.courseIdEdit.getText().toString();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        headerViewHolder.routeIdEdit = (EditText) view.findViewById(R.id.edit_route_id);
        headerViewHolder.routeIdEdit.setText(DeeplinksTestConstants.routeId);
        headerViewHolder.routeIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                DeeplinksTestConstants.routeId = headerViewHolder.routeIdEdit.getText().toString();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        headerViewHolder.challengeIdEdit = (EditText) view.findViewById(R.id.edit_challenge_id);
        headerViewHolder.challengeIdEdit.setText(DeeplinksTestConstants.challengeId);
        headerViewHolder.challengeIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // One field feeds three static values: challengeId, friendChallengeInviteId and
                // friendChallengeLeaderboardId all receive the same text.
                DeeplinksTestConstants.challengeId = headerViewHolder.challengeIdEdit.getText().toString();
                DeeplinksTestConstants.friendChallengeInviteId = headerViewHolder.challengeIdEdit.getText().toString();
                DeeplinksTestConstants.friendChallengeLeaderboardId = headerViewHolder.challengeIdEdit.getText().toString();

                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        headerViewHolder.traningPlanIdEdit = (EditText) view.findViewById(R.id.edit_trainingPlan_id);
        headerViewHolder.traningPlanIdEdit.setText(DeeplinksTestConstants.trainingPlanId);
        headerViewHolder.traningPlanIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                DeeplinksTestConstants.trainingPlanId = headerViewHolder.traningPlanIdEdit.getText().toString();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        headerViewHolder.storyIdEdit = (EditText) view.findViewById(R.id.edit_story_id);
        headerViewHolder.storyIdEdit.setText(DeeplinksTestConstants.storyId);
        headerViewHolder.storyIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                DeeplinksTestConstants.storyId = headerViewHolder.storyIdEdit.getText().toString();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /*
        Copies the deeplink string to the clipboard when the user long clicks on an item in the list
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads the row's displayed text, as the click handler does, so the copied string matches
        // what is shown on screen.
        String listString = ((TextView) view.findViewById(R.id.deeplinks_test_list_item_text)).getText().toString();

        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the pasted content is listString.
        ClipData clip = ClipData.newPlainText("Copied Text", listString);
        clipboard.setPrimaryClip(clip);
        // Returning true consumes the long press, so the item click listener does not also fire
        // the deep link.
        return true;
    }
}
