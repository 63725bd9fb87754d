/*
 * Shows a swipeable onboarding tour whose pages are built by the inner pager adapter and tracked
 * by a circle page indicator. A page listener switches the skip text, indicator and final buttons
 * as pages are selected, and logs forward and backward swipes with the title of the page being
 * left. Skipping and finishing each log an event and then open the record screen. Views are looked
 * up in onCreateViewSafe and onViewCreatedSafe, so the listeners assume both callbacks have
 * already run.
 */
package com.velvadex.android.activity.device.atlas.gettingstarted;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.qualifier.ForApplication;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AtlasGettingStartedTourFragment extends BaseFragment{

    /**
     * Application-scoped context set by the injection adapter; the page listener reads the skip
     * text colors from it, so it must be injected before any page is selected.
     */
    @Inject @ForApplication
    Context context;

    private TextView skipText;
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private LinearLayout buttons;

    /**
     * Returns an empty bundle because the tour reads no arguments.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Inflates the tour layout and wires the skip text and finish button; the button container
     * found here is later shown or hidden by the page listener.
     */
    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.atlas_getting_started_tour, container, false);

        skipText = (TextView) view.findViewById(R.id.skip_text);
        skipText.setOnClickListener(new MySkipTextClickListener());

        buttons = (LinearLayout) view.findViewById(R.id.buttons);

        view.findViewById(R.id.finishSignUp).setOnClickListener(new MyFinishSignUpListener());

        // Status bar coloring needs API 21, and the window must draw system bar backgrounds
        // without translucent status for setStatusBarColor to take effect, hence the flag changes
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getHostActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#dc001c"));
        }

        return view;
    }

    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden and lets the window resize; the action bar is hidden only
        // when the host activity has one.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
        if(getHostActivity().getSupportActionBar()!=null) {
            getHostActivity().getSupportActionBar().hide();
        }
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState) {
        // The adapter uses the child fragment manager, so the page fragments are managed under
        // this fragment rather than the activity.
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        SliderAdapter sliderAdapter = new SliderAdapter(getChildFragmentManager());
        viewPager.setAdapter(sliderAdapter);

        // The indicator is looked up through getView() and may be absent, so the page listener is
        // installed only when it is found; without it the button, skip text and swipe logging
        // never run.
        indicator = (CirclePageIndicator)getView().findViewById(R.id.indicator);
        if(indicator!=null) {
            indicator.setViewPager(viewPager);
            // The listener receives the page count, six with the current adapter, so it can tell
            // which index is last.
            indicator.setOnPageChangeListener(new IndicatorPageChangeListener(viewPager.getAdapter().getCount()));
            indicator.setSnap(true);
        }
    }

    /**
     * Builds every page fragment once in its constructor and serves them by index;
     * getViewPagerLabel also reads its list directly.
     */
    private class SliderAdapter extends FragmentPagerAdapter {

        private List<AtlasGettingStartedTourSliderFragment> fragments;

        public SliderAdapter(FragmentManager fm) {
            super(fm);
            createFragments();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        /**
         * List order is page order. The Mvp and Flipped pages are subclasses of the slider
         * fragment, so they fit the list type; the last page uses the three-argument createArgs,
         * so it has no badge or centering flag.
         */
        public void createFragments() {
            fragments = new ArrayList<>();

            //Jump Test card
            AtlasGettingStartedTourSliderFragment jumpTestPage = new AtlasGettingStartedTourSliderFragment();
            // The final true selects the centered image view instead of the full-width one when
            // the slider fragment builds its view.
            jumpTestPage.setArguments(AtlasGettingStartedTourSliderFragment.createArgs(appContext.getString(R.string.jump_test), appContext.getString(R.string.jump_test_text), R.drawable.jump_test_image, R.drawable.jump_test_badge, true));
            fragments.add(jumpTestPage);

            //Sensor Enhanced card
            AtlasGettingStartedTourSliderFragment sensorEnhancedPage = new AtlasGettingStartedTourSliderFragment();
            sensorEnhancedPage.setArguments(AtlasGettingStartedTourSliderFragment.createArgs(appContext.getString(R.string.sensor_enhanced), appContext.getString(R.string.sensor_enhanced_text, getString(R.string.app_name)), R.drawable.shoe_sensor_image, R.drawable.auto_start_badge, false));
            fragments.add(sensorEnhancedPage);

            //Running with MileNex card
            AtlasGettingStartedTourSliderFragment withMapMyPage = new AtlasGettingStartedTourSliderFragment();
            withMapMyPage.setArguments(AtlasGettingStartedTourSliderFragment.createArgs(appContext.getString(R.string.running_with_app), appContext.getString(R.string.running_with_app_text), R.drawable.atlas_tour_map_my_image, R.drawable.map_my_badge, true));
            fragments.add(withMapMyPage);

            //No Charging Needed card
            AtlasGettingStartedTourSliderFragment noChargingPage = new AtlasGettingStartedTourSliderFragment();
            noChargingPage.setArguments(AtlasGettingStartedTourSliderFragment.createArgs(appContext.getString(R.string.no_charging_needed), appContext.getString(R.string.no_charging_needed_text), R.drawable.no_charge_image, R.drawable.shoe_badge, false));
            fragments.add(noChargingPage);

            //MVP card
            AtlasGettingStartedTourSliderMvpFragment mvpPage = new AtlasGettingStartedTourSliderMvpFragment();
            mvpPage.setArguments(AtlasGettingStartedTourSliderMvpFragment.createArgs(appContext.getString(R.string.premium_features_unlocked)));
            fragments.add(mvpPage);

            //You're all set card
            AtlasGettingStartedTourSliderFlippedFragment finalPage = new AtlasGettingStartedTourSliderFlippedFragment();
            finalPage.setArguments(AtlasGettingStartedTourSliderFragment.createArgs(appContext.getString(R.string.youre_all_set), appContext.getString(R.string.youre_all_set_text, getString(R.string.app_name)), R.drawable.red_u_a_logo));
            fragments.add(finalPage);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Keeps the last selected index so each swipe can be logged with its direction and the title
     * of the page being left.
     */
    private class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener{
        final private int count;
        private int lastPage;

        private IndicatorPageChangeListener(int numOfPages) {
           // Clamps to at least 1 so count-1 is never negative; with zero pages the last index is
           // taken as 0.
           count = numOfPages < 1 ? 1 : numOfPages;
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            viewPager.setCurrentItem(i);

            // With six pages count is 6: selecting index 5 while the buttons are hidden shows them
            // and hides the indicator and skip text. Every other selection goes to the else
            // branch, which hides the buttons again.
            if(i == count-1 &&  buttons.getVisibility()==View.GONE) {
                buttons.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                skipText.setVisibility(View.GONE);
            } else {
                // With six pages, index 4 turns the skip text red and every other page sets it
                // white.
                if(i == count-2){
                    skipText.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    skipText.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                buttons.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
            }

            // The label comes from lastPage, the page being left, before lastPage is updated
            // below. Moving from 2 to 3 logs a forward swipe with page 2's title; an equal index
            // is logged as backward. lastPage starts at 0.
            String label = getViewPagerLabel(lastPage);
            if (i > lastPage){
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_CONNECT, "Learn More Swipe Forward", label);
            } else {
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_CONNECT, "Learn More Swipe Backward", label);
            }
            lastPage = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    private class MySkipTextClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The label names the page on screen when skip was tapped.
            int currentPosistion = viewPager.getCurrentItem();
            String label = getViewPagerLabel(currentPosistion);
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_CONNECT, "Learn More Skip", label);

            getHostActivity().show(RecordFragment.class,
                    RecordFragment.createArgs(), true);
        }
    }

    private class MyFinishSignUpListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Completion is logged without a page label, then the same record screen as skip is
            // opened.
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_CONNECT, "Learn More Complete", null);

            getHostActivity().show(RecordFragment.class,
                    RecordFragment.createArgs(), true);
        }
    }

    /**
     * Returns the title stored in the page fragment's arguments at position, or null when the
     * adapter, list, fragment or title key is missing. Position must be a valid index, since the
     * list is read without a range check.
     */
    private String getViewPagerLabel(int position){
        String label = null;
        SliderAdapter sliderAdapter = (SliderAdapter) viewPager.getAdapter();
        if (sliderAdapter != null && sliderAdapter.fragments != null){
            AtlasGettingStartedTourSliderFragment currentFragment = sliderAdapter.fragments.get(position);
            // The literal key equals TITLE_ARGUMENT in the slider fragment; every page the adapter
            // builds, including the Mvp page, carries a title.
            if (currentFragment != null && currentFragment.getArguments().containsKey("titleargument")){
                label = currentFragment.getArguments().getString("titleargument");
            }
        }
        return label;
    }
}
