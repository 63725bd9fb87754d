/*
 * Runs the troubleshooting pager, which holds one page per error from
 * AtlasOobeTroubleShootingPagerAdapter, with a circular page indicator and a bottom button. The
 * host activity is used as the Callback when it implements one. It is told the name of each screen
 * shown, starting with page 0, and through onPageSelected for every later page. The bottom button
 * moves one page forward; on the last page it asks the host to start final troubleshooting
 * instead.
 */
package com.ua.qualevel.ui.oobe.troubleshooting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ua.qualevel.ui.R;
import com.ua.dalnelia.ui.UiCircularPageIndicator;

public class AtlasOobeTroubleShootingFragment extends Fragment
        implements ViewPager.OnPageChangeListener {

    public static final String TAG = "Troubleshooting";

    private ViewPager viewPager;

    private Button bottomButton;

    /**
     * A snapshot of the adapter's page count, taken in onCreateView, used to spot the last page.
     */
    private int pagerLength;

    private AtlasOobeTroubleShootingPagerAdapter atlasOobeTroubleShootingPagerAdapter;

    private Callback callback;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_atlas_oobe_trouble_shooting, container, false);
        inflater.getContext().getApplicationContext();

        // The pager, adapter and listener are set up here, each time the view is created.
        viewPager = rootView.findViewById(R.id.error_pager);
        // getChildFragmentManager keeps the page fragments owned by this fragment, not by the
        // activity.
        atlasOobeTroubleShootingPagerAdapter = new AtlasOobeTroubleShootingPagerAdapter(getChildFragmentManager());
        pagerLength = atlasOobeTroubleShootingPagerAdapter.getCount();

        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(atlasOobeTroubleShootingPagerAdapter);
        UiCircularPageIndicator pageIndicator = rootView.findViewById(R.id.view_pager_indicator);
        pageIndicator.setUiPageViewController(viewPager, R.drawable.selected_oobe_page_indicator, R.drawable.unselected_oobe_page_indicator);

        bottomButton = rootView.findViewById(R.id.bottom_button);

        // When the host does not implement Callback, this stays null and screen-change and finish
        // events are dropped.
        callback = getActivity() instanceof Callback ? (Callback)getActivity() : null;

        if (callback != null){
            // Page 0 is reported here because no page change has happened yet to trigger
            // onPageSelected.
            callback.onTroubleshootingScreenChange(atlasOobeTroubleShootingPagerAdapter.getScreenName(0));
        }

        // Advance to the next page, or start the final troubleshooting step after the last one
        bottomButton.setOnClickListener(v -> {
            // Example with 3 pages: on page 2 the index becomes 3, which is not less than 3, so
            // the host is told to start final troubleshooting; on page 0 the index becomes 1 and
            // the pager scrolls there.
            int indexToScrollTo = viewPager.getCurrentItem();
            ++indexToScrollTo;

            if (indexToScrollTo < pagerLength) {
                viewPager.setCurrentItem(indexToScrollTo);
            } else {
                if (null != callback) {
                    callback.onStartFinalTroubleShooting();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Looks up the name through the adapter so that each page the user reaches, by swipe or by
        // the button, is reported.
        String  screenName = atlasOobeTroubleShootingPagerAdapter.getScreenName(position);
        if(callback != null){
            callback.onTroubleshootingScreenChange(screenName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface Callback {
        void onStartFinalTroubleShooting();

        void onTroubleshootingScreenChange(String screenName);
    }
}
