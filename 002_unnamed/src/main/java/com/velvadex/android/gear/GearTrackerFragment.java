/*
 * Shows the signed-in user's gear as a scrolling list with distance progress, retirement state and
 * shop buttons, or swaps in a welcome screen when there is nothing to list. On resume, loadData
 * clears the adapter and fetches the first page, first building the list ref from the current user
 * if none was saved. A first page goes to gearInterstitialHelper, whose LiveData the observer uses
 * to choose between the welcome screen and the list. Later pages are requested from the adapter
 * while scrolling and go straight into loadUserGear. That method merges pages, drops gear that has
 * a data source, sorts retired gear last and puts a null placeholder first for the
 * connected-footwear row.
 */
package com.velvadex.android.gear;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.device.atlas.AtlasFirmwareIntegrationCallback;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.support.SupportManager;
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback;
import com.ua.qualevel.ui.oobe.scanning.AtlasOobeActivity;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.cache.CachePolicy;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearListRef;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class GearTrackerFragment extends BaseFragment {

    private static final String TAG = GearTrackerFragment.class.getSimpleName();

    /**
     * Bundle key used to save userGearListRef in onSaveInstanceStateSafe and to restore it in
     * onCreateSafe.
     */
    private static final String EXTRA_USER_GEAR_REF = "userGearRef";

    /**
     * Fragment-manager tag under which the removal dialog is shown.
     */
    private static final String GEAR_TRACKER_REMOVAL_DIALOG = "GearTrackerRemovalDialog";

    /**
     * Request code used when opening GearEditFragment, both from a row click and after a
     * reactivation.
     */
    private static final int REQUEST_EDIT_GEAR = 1;

    @Inject
    @ForApplication
    UserManager userManager;

    @Inject
    DistanceFormat distanceFormat;

    @Inject
    @ForApplication
    GearManager gearManager;

    @Inject
    @ForApplication
    ImageCache imageCache;

    @Inject
    PremiumManager premiumManager;

    /**
     * Owns the LiveData that decides between the welcome screen and the list; its cleanup runs in
     * onDestroySafe.
     */
    @Inject
    @ForApplication
    GearInterstitialHelper gearInterstitialHelper;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    AtlasFirmwareIntegrationCallback atlasFirmwareIntegrationCallback;

    @Inject
    AtlasOobeGearCallback atlasOobeGearCallback;

    @Inject
    SupportManager supportManager;

    @Inject
    UaExceptionHandler uaExceptionHandler;

    /**
     * Ref to the first page of the user's gear. It stays null until it is restored from saved
     * state or built by MyGetCurrentUserLoader, and loadData picks its path by whether it is set.
     */
    private EntityListRef userGearListRef;
    /**
     * Ref to the next page, replaced after every page load; getItem starts a new load only while
     * it is non-null.
     */
    private EntityListRef<UserGear> userGearListRefNext;
    private ListView list;
    private ProgressBar progressBar;

    /**
     * Created in onCreateSafe so it already exists when onCreateViewSafe attaches it to the list.
     * When it holds any rows, row 0 is the null connected-footwear placeholder.
     */
    private MyGearTrackerAdapter adapter;
    /**
     * Non-null while a reactivation save is running. It allows one save at a time and decides
     * whether reactivate buttons are enabled; it is reset in onPostExecute or onCancelled.
     */
    private MyUpdateUserGearLoader reactivateLoader;

    // Creates the arguments for this fragment.
    public static Bundle createArgs(){
        // No arguments are read by this fragment, so the bundle stays empty.
        Bundle bundle = new Bundle();

        return bundle;
    }

    @Override
    public String getAnalyticsKey() {
        return "gear_tracker_home";
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        super.onCreateSafe(savedInstanceState);

        // The adapter is built here, before any view exists, and the list attaches it later.
        adapter = new MyGearTrackerAdapter(getActivity());

        // A restored ref lets loadData skip the current-user lookup.
        if (savedInstanceState != null) {
            userGearListRef = savedInstanceState.getParcelable(EXTRA_USER_GEAR_REF);
        }
    }

    @Override
    public void onActivityCreatedSafe(@Nullable Bundle savedInstanceState) {
        super.onActivityCreatedSafe(savedInstanceState);
        // The observer is bound to the view lifecycle and is removed explicitly in onDestroyView.
        gearInterstitialHelper.getShowGearInterstitial().observe(getViewLifecycleOwner(), new Observer<UserGearListWithInterstitial>() {
            @Override
            public void onChanged(UserGearListWithInterstitial showUserGearAndInterstitialWrapper) {
                // A null value carries no gear list, so nothing is done.
                if (showUserGearAndInterstitialWrapper == null){
                    return;
                }
                // With no gear, or with only gear linked to a data source, filterLists would leave
                // nothing to show, so the welcome screen replaces this fragment. Example: two
                // shoes that both have a data source ref lead to the welcome screen.
                if (showUserGearAndInterstitialWrapper.getGearList().isEmpty() || onlyHasGearWithDataSources(showUserGearAndInterstitialWrapper.getGearList())) {
                    progressBar.setVisibility(View.GONE);
                    gearInterstitialHelper.clearShouldShowInterstitialValue();
                    launchWelcomeScreen(showUserGearAndInterstitialWrapper.getShowInterstitial());
                } else {
                    // The removal dialog opens only when the helper asks for it, and the helper is
                    // then told the user has seen it.
                    if (showUserGearAndInterstitialWrapper.getShowInterstitial()) {
                        GearTrackerRemovalDialog dialog = new GearTrackerRemovalDialog();
                        dialog.show(getHostActivity().getSupportFragmentManager(), GEAR_TRACKER_REMOVAL_DIALOG);
                        gearInterstitialHelper.setUserHasSeenInterstitial();

                    }

                    // Both branches hide the spinner and clear the helper's pending value before
                    // acting on the list.
                    progressBar.setVisibility(View.GONE);
                    gearInterstitialHelper.clearShouldShowInterstitialValue();
                    loadUserGear(showUserGearAndInterstitialWrapper.getGearList());
                }
            }
        });
    }

    @Override
    public void onDestroySafe() {
        super.onDestroySafe();
        gearInterstitialHelper.cleanup();
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before super.onDestroyView, while the view lifecycle owner is
        // still available.
        gearInterstitialHelper.getShowGearInterstitial().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getHostActivity().setContentTitle(R.string.myGear);

        View v = inflater.inflate(R.layout.fragment_gear_tracker, container, false);

        Button addBtn = (Button) v.findViewById(R.id.gearTrackerAddBtn);
        // Opens the brand search, which starts adding a new piece of gear.
        addBtn.setOnClickListener(new MyOnAddGearClicked());

        list = (ListView) v.findViewById(R.id.gearTrackerList);
        list.setAdapter(adapter);

        progressBar = v.findViewById(R.id.mmfprogress);

        setHasOptionsMenu(true);

        // The ad child fragment is added only when premiumManager reports that ads are shown.
        if (premiumManager.showAds()) {
            getChildFragmentManager().beginTransaction().add(R.id.frameZappos, new GearZapposAdFragment()).commit();
        }

        return v;
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        super.onSaveInstanceStateSafe(outState);
        // Only the first-page ref is saved, because every resume reloads from the first page
        // anyway.
        outState.putParcelable(EXTRA_USER_GEAR_REF, userGearListRef);
    }

    @Override
    public void onResumeSafe() {
        // Every resume clears the adapter and reloads from the first page. The list is enabled
        // again because the replacement button disables it before leaving for the buy page.
        loadData();
        list.setEnabled(true);

        AtlasAnalyticsUtil.getPayload("shoe_button_tapped")
                .addProperty("entry_point", "gear_tracker")
                .addProperty("screen_name", "gear_tracker_home");
    }

    @Override
    protected boolean showNotificationsMenuIcon() {
        return true;
    }

    /**
     * Loads the user's gear.
     */
    private void loadData(){
        // Clearing first makes MyUserGearLoader treat the next result as a first page and route it
        // through the interstitial helper.
        adapter.clear();

        // A known list ref is fetched directly; otherwise the current user is looked up first, and
        // the ref is built from that user.
        if (userGearListRef != null) {
            new MyUserGearLoader().execute(userGearListRef);
        } else {
            new MyGetCurrentUserLoader().execute();
        }

        if (list != null) {
            list.setEnabled(true);
        }

    }

    /**
     * Loads a list of gear for the user.
     * @param userGearList List of user gear
     */
    private void loadUserGear(EntityList<UserGear> userGearList) {

        // This only logs. filterLists returns an empty list for a null input, so the adapter then
        // gets no rows.
        if (adapter.getItems() == null || userGearList.getAll() == null) {
            MmfLogger.error(TAG + ": Cannot filter null list");
        }

        // Merges the rows already shown with the new page and drops gear that has a data source,
        // along with the adapter's null placeholder. Example: adapter [null, A, B] and page [C
        // with data source, D] give [A, B, D].
        List<UserGear> newData = filterLists(adapter.getItems(), userGearList.getAll());

        //Sort to place retired gear at the end.
        Collections.sort(newData, new UserGearComparator());

        // The placeholder is added only to a non-empty list, so the adapter gets either nothing or
        // [null, gear...], and getView draws row 0 as the connected-footwear item.
        if (newData.size() > 0 && newData.get(0) != null) {

            // Null placeholder at the top, shown as the connected footwear item.
            newData.add(0, null);
        }

        adapter.addItems(newData, true);

    }

    /**
     * Returns true if every gear in the list has a data source.
     */
    private boolean onlyHasGearWithDataSources(EntityList<UserGear> userGearList) {
        // Returns true for an empty list as well, but the observer checks isEmpty before calling
        // this.
        for (UserGear userGear : userGearList.getAll()) {
            if (userGear.getDataSourceRef() == null){
                //User gear that is unassociated with a data source is found, exit immediately;
                return false;
            }
        }

        //User only had user gear that is associated with data sources;
        return true;
    }

    /**
     * Handle the OnGearClicked
     */
    private class MyOnGearLayoutClicked implements View.OnClickListener {
        /**
         * The gear whose edit screen this listener opens.
         */
        private final UserGear userGear;

        public MyOnGearLayoutClicked(UserGear userGear) {
            this.userGear = userGear;
        }

        @Override
        public void onClick(View v) {
            // Retired gear opens nothing; only active gear goes to the edit screen.
            if (!userGear.isRetired()) {
                getHostActivity().show(GearEditFragment.class, GearEditFragment.createArgs(userGear), GearTrackerFragment.this, REQUEST_EDIT_GEAR);
            }
        }
    }

    private void setGearClickListener(LinearLayout gearLayout, UserGear userGear) {
        // Only gear that is not retired can be edited.
        if (!userGear.isRetired()) {
            gearLayout.setOnClickListener(new MyOnGearLayoutClicked(userGear));
        } 
    }

    /**
     * Handle the OnReplacementClicked
     */
    private class MyOnReplacementClicked implements View.OnClickListener {
       @Override
        public void onClick(View v) {
           // The list stays disabled while the buy page is open; onResumeSafe enables it again on
           // return.
           list.setEnabled(false);

           User user = userManager.getCurrentUser();

           // The buy page is chosen by the current user's gender; any other value opens nothing.
           switch (user.getGender()) {
               case MALE:
                   WebViewFragment.showBuyGearMale(getHostActivity());
                   break;
               case FEMALE:
                   WebViewFragment.showBuyGearFemale(getHostActivity());
                   break;
               default:
                   break;
           }
        }
    }



    /**
     * Handle the OnReactivateClicked
     */
    private class MyOnReactivateClicked implements View.OnClickListener {
        private UserGear userGear;

        public MyOnReactivateClicked(UserGear userGear) {
            this.userGear = userGear;
        }

        @Override
        public void onClick(View v) {
            // While a save is running, further clicks do nothing. The gear is marked active in
            // memory first, and that same object is what MyUpdateUserGearLoader sends.
            if (reactivateLoader == null) {
                list.setEnabled(false);
                // The clicked button is disabled at once; getView keeps reactivate buttons
                // disabled while reactivateLoader is set.
                v.setEnabled(false);
                userGear.setRetired(false);

                reactivateLoader = new MyUpdateUserGearLoader();
                reactivateLoader.execute(userGear);
            }
        }
    }

    /**
     * Handle the OnAddGearClicked
     */
    private class MyOnAddGearClicked implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getHostActivity().show(GearSearchBrandFragment.class, GearSearchBrandFragment.createArgs(), GearTrackerFragment.this, 64259);
        }
    }


    /**
     * Loads a list of gear for the user.
     */
    private class MyUserGearLoader extends ExecutorTask<EntityListRef, Void, EntityList<UserGear>> {
        @Override
        protected EntityList<UserGear> onExecute(EntityListRef... args) {
            EntityList<UserGear> list = null;
            // A null ref returns a null list without any network call.
            if (args[0] != null) {
                try {
                    list = gearManager.fetchUserGear(args[0], CachePolicy.NETWORK_ELSE_CACHE);
                } catch (UaException e) {
                    // A failed fetch is handed to the exception handler, and the task is
                    // cancelled.
                    uaExceptionHandler.handleException(e);
                    cancel();
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(EntityList<UserGear> userGearList) {
            // No UI work is done once the fragment is detached.
            if (isAdded()) {

                // An empty adapter means loadData has just cleared it, so this is a first page and
                // it goes through the interstitial helper to the observer. Any later page is
                // appended directly.
                if (adapter.getItems().isEmpty()) {
                    gearInterstitialHelper.determineShowGearTrackerInterstitial(userGearList);
                } else {
                    progressBar.setVisibility(View.GONE);
                    loadUserGear(userGearList);
                }

                // The next-page ref that getItem uses to page while scrolling.
                userGearListRefNext = userGearList.getNextPage();
            }
        }

    }

    private class MyOnShopUnderArmourClicked implements View.OnClickListener {
        /**
         * Product page of the gear; when null, the click opens the buy-gear URL from appConfig.
         */
        private final String productUrl;

        public MyOnShopUnderArmourClicked(final String productUrl) {
            this.productUrl = productUrl;
        }

        @Override
        public void onClick(View v) {
            // ACTION_VIEW with a web Uri hands the page to whatever app handles links, such as a
            // browser.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(productUrl != null ? productUrl : appConfig.getBuyGearUrl()));
            startActivity(browserIntent);
        }
    }

    private class MyOnShopZapposClicked implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The shop URL comes from appConfig; getView hides this button when that URL is empty.
            String url = appConfig.getZapposShopUrl();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    /**
     * Saves the reactivated user gear.
     */
    private class MyUpdateUserGearLoader extends ExecutorTask<UserGear, Void, Void> {

        /**
         * Kept from onExecute so onPostExecute can open the edit screen for the same gear.
         */
        UserGear userGear;

        @Override
        protected Void onExecute(UserGear... args) {
            if (args[0] != null) {
                try {
                    userGear = args[0];
                    // Sends the gear, already marked active by the click handler, to be saved
                    // under its own ref.
                    gearManager.updateUserGear(userGear.getRef(), userGear);
                } catch (UaException e) {
                    uaExceptionHandler.handleException(e);
                    cancel();
                }
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            // Clearing the guard and refreshing the adapter re-enables the reactivate buttons,
            // because getView enables them only when reactivateLoader is null.
            reactivateLoader = null;
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {
            // The toolbar spinner shows while the save runs and is hidden in onPostExecute.
            getHostActivity().showToolbarLoadingSpinner(true);
        }
        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                getHostActivity().showToolbarLoadingSpinner(false);

                Toast toast = Toast.makeText(getActivity(), getString(R.string.gearReactivated), Toast.LENGTH_SHORT);
                toast.show();

                // Jump straight to the edit screen for the newly reactivated shoe
                getHostActivity().show(GearEditFragment.class, GearEditFragment.createArgs(userGear, true), GearTrackerFragment.this, REQUEST_EDIT_GEAR);

            }

            // The guard is cleared even when the fragment is detached, so a later click can start
            // a new save.
            reactivateLoader = null;
        }

    }

    /**
     * The ListAdapter of the ListView, used to format the data returned from the API & display
     * it to the user.
     */
    private class MyGearTrackerAdapter extends ListAdapter<UserGear> {

        public MyGearTrackerAdapter(Context context) {
            super(context);
        }

        @Override
        public UserGear getItem(int position) {
            // Asking for the row ten from the end starts loading the next page, if there is one.
            // Example: with 25 rows, position 15 triggers it. With fewer than 10 rows the target
            // index is negative, so no page is ever requested.
            if (position == (getItems().size() - 10) && userGearListRefNext != null) {
                new MyUserGearLoader().execute(userGearListRefNext);
            }

            return getItems().get(position);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View v;

            // Row 0 is always the connected-footwear item. It is inflated fresh and carries no
            // Holder tag.
            if (position == 0) {
                v = inflater.inflate(R.layout.gear_tracker_connected_footwear_item, parent, false);
                v.setOnClickListener(new MyConnectedFootwearClickedListener());
                return v;
            }

            // A recycled view with no tag is the connected-footwear row, which cannot be reused as
            // a gear row, so a new gear row is inflated.
            if ((convertView == null) || (convertView.getTag() == null)) {
                v = inflater.inflate(R.layout.gear_tracker_item, parent, false);

                holder = new Holder();

                holder.gearLayout = (LinearLayout) v.findViewById(R.id.gearLayout);
                holder.gearBrand = (TextView) v.findViewById(R.id.gearTrackerBrand);
                holder.gearName = (TextView) v.findViewById(R.id.gearTrackerName);
                holder.gearNickname = (TextView) v.findViewById(R.id.gearTrackerNickname);
                holder.gearImage = (ImageView) v.findViewById(R.id.gearTrackerImage);
                holder.gearProgress = (ProgressBar) v.findViewById(R.id.gearTrackerProgress);
                holder.remainingDistance = (TextView) v.findViewById(R.id.gearTrackerRemainingDistance);
                holder.maxDistance =(TextView) v.findViewById(R.id.gearTrackerMaxDistance);
                holder.remainingUnit =(TextView) v.findViewById(R.id.gearTrackerUnitLeft);
                holder.distanceUnit = (TextView) v.findViewById(R.id.gearTrackerDistanceUnit);
                holder.startDate = (TextView) v.findViewById(R.id.gearTrackerStartDate);

                holder.gearRetiredOverlay = (ViewGroup) v.findViewById(R.id.gearTrackerRetired);
                holder.gearReactivate = (Button) v.findViewById(R.id.gearTrackerReactivate);
                holder.gearReplacement = (Button) v.findViewById(R.id.gearTrackerFindReplacement);
                holder.shopButton = (Button) v.findViewById(R.id.shopZapposButton);
                v.setTag(holder);

            } else {
                v = convertView;
                holder = (Holder) v.getTag();
            }

            // Going through getItem also runs its paging check.
            UserGear userGear = getItem(position);

            setGearClickListener(holder.gearLayout, userGear);

            // Brand, model and nickname are filled only when the gear details are present.
            if (userGear != null && userGear.getGear() != null) {

                setGearClickListener(holder.gearLayout, userGear);

                String gearName = userGear.getName();
                String brandName = userGear.getGear().getModel();
                holder.gearBrand.setText(userGear.getGear().getBrand());
                holder.gearName.setText(brandName);

                // nickname, only set if it exists and isn't the same as default model name
                if (gearName == null
                        || brandName == null
                        || gearName.toLowerCase().equals(brandName.toLowerCase())
                        || userGear.getName().trim().isEmpty()) {

                    holder.gearNickname.setVisibility(View.GONE);
                } else {
                    holder.gearNickname.setVisibility(View.VISIBLE);
                    holder.gearNickname.setText(String.format("\"%s\"", userGear.getName()));
                }
            }

            // This can be negative once current distance passes the target; it is shown as zero
            // below. Example: target 500 and current 520 give -20, which displays "0".
            double distanceLeft = userGear.getTargetDistance() - userGear.getCurrentDistance();

            LocalDate purchaseDate = userGear.getPurchaseDate();
            Calendar calendar = Calendar.getInstance();
            // The purchase date goes into a Calendar so DateFormat can render it.
            calendar.set(purchaseDate.getYear(), purchaseDate.getMonth(), purchaseDate.getDayOfMonth());

            // Only the unit labels change with the setting; both branches format the same target
            // value with no decimals.
            if (!distanceFormat.useImperialForDistance()) {
                // metric
                holder.remainingUnit.setText(String.format(getString(R.string.distanceLeft), getString(R.string.kmText)));
                holder.distanceUnit.setText(R.string.kmText);
                holder.maxDistance.setText(String.format(getString(R.string.maxKm), distanceFormat.formatNoDecimal(userGear.getTargetDistance())));
            } else {
                // imperial
                holder.remainingUnit.setText(String.format(getString(R.string.distanceLeft), getString(R.string.mileText)));
                holder.distanceUnit.setText(R.string.mileText);
                holder.maxDistance.setText(String.format(getString(R.string.maxMi), distanceFormat.formatNoDecimal(userGear.getTargetDistance())));
            }
            // The start date uses the localized form of the year/month/day pattern.
            holder.startDate.setText(DateFormat.format(Utils.getLocalizedDateFormat("yyyy/MM/dd"), calendar));

            // intValue truncates, so a target of 804.7 gives a max of 804. ProgressBar clamps
            // progress to its max, so worn-out gear shows a full bar.
            holder.gearProgress.setMax(userGear.getTargetDistance().intValue());
            holder.gearProgress.setProgress(userGear.getCurrentDistance().intValue());

            holder.remainingDistance.setVisibility(View.VISIBLE);
            holder.remainingDistance.setText(
                    distanceLeft < 0 ? getString(R.string.zero)
                            : distanceFormat.formatNoDecimal(distanceLeft)
            );

            // Retired gear shows the overlay, and its reactivate button is enabled only when no
            // save is running.
            if (userGear.isRetired()) {
                holder.gearRetiredOverlay.setVisibility(View.VISIBLE);
                holder.gearReactivate.setEnabled(reactivateLoader == null);
                holder.gearReactivate.setOnClickListener(new MyOnReactivateClicked(userGear));
            } else  {
                holder.gearRetiredOverlay.setVisibility(View.GONE);
                holder.gearReactivate.setOnClickListener(null);
            }

            // The replacement button shows only when the gear has a SKU.
            if (userGear.getGear() != null && userGear.getGear().getSku() != null) {
                holder.gearReplacement.setOnClickListener(new MyOnReplacementClicked());
                holder.gearReplacement.setVisibility(View.VISIBLE);

            } else {
                holder.gearReplacement.setOnClickListener(null);
                holder.gearReplacement.setVisibility(View.GONE);

            }

            // The photo is loaded through the shared image cache.
            if (userGear.getGear() != null) {
                imageCache.loadImage(holder.gearImage, userGear.getGear().getPhotoUrl());
            }

            // Shop button - customize text and onClickListener based on brand
            if (userGear.getGear() != null && userGear.getGear().getBrand().equals(getString(R.string.under_armour))) {
                holder.shopButton.setText(getString(R.string.shopUnderArmour));
                holder.shopButton.setOnClickListener(new MyOnShopUnderArmourClicked(userGear.getGear().getProductUrl()));
            } else if (TextUtils.isEmpty(appConfig.getZapposShopUrl())) {
                // If there is no shop URL, hide the button
                holder.shopButton.setVisibility(View.GONE);
            } else {
                holder.shopButton.setText(getString(R.string.zappos));
                holder.shopButton.setOnClickListener(new MyOnShopZapposClicked());
            }

            return v;
        }

        /**
         * Caches the views of a gear row; it is stored as the row's tag, and only gear rows carry
         * one.
         */
        private class Holder {
            LinearLayout gearLayout;
            TextView gearBrand;
            TextView gearName;
            TextView gearNickname;
            ImageView gearImage;
            ProgressBar gearProgress;
            TextView remainingDistance;
            TextView maxDistance;
            TextView remainingUnit;
            TextView distanceUnit;
            TextView startDate;

            ViewGroup gearRetiredOverlay;
            Button gearReactivate;
            Button gearReplacement;
            Button shopButton;
        }

    }

    /**
     * Handle the OnClickListener for the connected footwear item
     */
    private class MyConnectedFootwearClickedListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            launchConnectedFootwearPairing();
        }
    }

    private void launchConnectedFootwearPairing() {
        // An analytics event is sent before the pairing flow starts.
        analytics.trackGenericEvent("gear_tracker_pairing");

        // The device manager and both callbacks are set on AtlasUiManager, and then the pairing
        // activity is started for a result.
        AtlasUiManager.setDeviceManager(deviceManagerWrapper.getBaseDeviceManager());
        AtlasUiManager.setAtlasOobeGearCallback(atlasOobeGearCallback);
        AtlasUiManager.setAtlasOobeFirmwareIntegrationCallback(atlasFirmwareIntegrationCallback);

        Intent intent = new Intent(getContext(), AtlasOobeActivity.class);
        startActivityForResult(intent, 1020);
    }

    private void launchWelcomeScreen(boolean showInterstitialBanner) {
        // The observer can fire while the fragment is not added, so the transaction is skipped
        // then.
        if (isAdded()){
            // The welcome fragment replaces the content frame with a fade and receives the flag
            // that decides whether it shows the interstitial banner.
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, GearWelcomeFragment.newInstance(showInterstitialBanner))
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    /**
     * Fetches the Current User's EntityRefObject - used to initially populate the Shoe adapter.
     */
    private class MyGetCurrentUserLoader extends ExecutorTask<Void,Void,EntityRef<User>> {

        @Override
        protected EntityRef<User> onExecute(Void... params) {
            // Runs off the main thread and returns the ref of the signed-in user.
            return userManager.getCurrentUserRef();
        }

        @Override
        protected void onPostExecute(EntityRef<User> user) {
            if (isAdded()) {
                // The built ref is stored, so later resumes and saved state go straight to
                // MyUserGearLoader.
                userGearListRef = UserGearListRef.getBuilder().setUser(user).build();
                new MyUserGearLoader().execute(userGearListRef);
            }
        }
    }

    /**
     * Orders gear so that retired gear comes after active gear.
     */
    private class UserGearComparator implements Comparator<UserGear> {
        @Override
        public int compare(UserGear lhs, UserGear rhs) {
            Boolean lhsRetired = lhs.isRetired();
            Boolean rhsRetired = rhs.isRetired();
            // Active gear sorts before retired gear, and two of the same state compare equal.
            // Example: retired against active gives 1, active against retired gives -1.
            return lhsRetired == rhsRetired ? 0 : lhsRetired ? 1 : -1;
        }
    }

    /**
     * Combines two user gear lists, keeping only gear without a data source.
     *
     * @param firstList - List 1 of shoes
     * @param secondList - List 2 of shoes
     * @return - the gear of both lists without a data source, or an empty list if either list is null.
     */
    List<UserGear> filterLists(List<UserGear> firstList, List<UserGear> secondList) {

        if (firstList == null || secondList == null) {
            // The empty list cannot be modified, but loadUserGear only sorts it and skips the
            // placeholder when the size is zero.
            return Collections.emptyList();
        }

        final List<UserGear> newList = new ArrayList<>();

        // Rows already shown are copied first, so they keep their place ahead of the new page.
        for (final UserGear userGear:firstList) {
            // The adapter's list starts with the null placeholder, which loadUserGear adds back.
            if (userGear != null && userGear.getDataSourceRef() == null) {
                newList.add(userGear);
            }
        }

        // Entries of the new page are used without a null check, unlike the adapter's list.
        for (final UserGear userGear:secondList) {
            if (userGear.getDataSourceRef() == null) {
                newList.add(userGear);
            }
        }

        return newList;
    }
}
