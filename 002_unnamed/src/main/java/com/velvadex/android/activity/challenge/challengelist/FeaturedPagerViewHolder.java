/*
 * Shows featured brand challenges as a strip of image pages with a dot indicator. The strip's
 * height is sized so each page keeps a 320 by 125 proportion at full screen width. bind() sorts
 * the challenges and hands them to the inner adapter, which builds one clickable image per
 * challenge. A click opens the challenge's web page at wwwHost followed by the challenge endpoint.
 * Auto-advance runs on a Handler and moves one page every three seconds, wrapping from the last
 * page to the first. It is controlled by startScrollHandler() and stopScrollHandler(), and the
 * user's first touch turns it off for good for this holder.
 */
package com.velvadex.android.activity.challenge.challengelist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.ui.view.BaseViewHolder;
import com.velvadex.android.ui.widget.CircularPageIndicator;
import com.velvadex.android.ui.widget.SelectableImageView;
import com.ua.zenvenix.internal.brandchallenge.BrandChallenge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeaturedPagerViewHolder extends BaseViewHolder {

    private static final int FEATURED_IMAGE_HEIGHT_DP = 125;
    private static final int FEATURED_IMAGE_WIDTH_DP = 320;
    /**
     * Three seconds converted to 3000 milliseconds. It is used both for the first delay and for
     * each later step.
     */
    private static final long PAGER_SCROLL_DELAY = TimeUnit.MILLISECONDS.convert(3, TimeUnit.SECONDS);

    private ViewPager viewPager;
    private CircularPageIndicator indicator;
    private FeaturedPagerAdapter adapter;
    /**
     * A Handler made with no arguments is bound to the Looper of the thread that builds the
     * holder. Every auto-scroll step therefore runs on that thread.
     */
    private Handler scrollHandler = new Handler();
    private Runnable scrollRunnable = new AutoScrollRunnable();
    /**
     * Once set by a touch, this flag is never cleared. After that, startScrollHandler() does
     * nothing for the rest of this holder's life.
     */
    private boolean userTouched;

    @SuppressLint("ClickableViewAccessibility")
    public FeaturedPagerViewHolder(final View itemView,
                                   String wwwHost,
                                   ViewPager.OnPageChangeListener featuredPagerOnPageChangeListener) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.featured_pager);
        indicator = itemView.findViewById(R.id.indicator);

        Resources resources = itemView.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // applyDimension turns both dp sizes into pixels for this screen's density.
        float stripHeightDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FEATURED_IMAGE_HEIGHT_DP, displayMetrics);
        float stripWidthDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FEATURED_IMAGE_WIDTH_DP, displayMetrics);
        // The density cancels out, so the height is widthPixels * 125 / 320. For example, 1080
        // pixels wide gives 421.875, which the int cast cuts to 421 pixels.
        float scale = displayMetrics.widthPixels / stripWidthDp;
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = (int) (scale * stripHeightDp);

        adapter = new FeaturedPagerAdapter(wwwHost);
        viewPager.setAdapter(adapter);
        // The first touch stops auto-scroll and removes this listener, so later touches skip it.
        // It returns false, so the pager still handles the touch itself and the user's first swipe
        // still works.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userTouched = true;
                stopScrollHandler();
                viewPager.setOnTouchListener(null);
                return false;
            }
        });

        viewPager.addOnPageChangeListener(featuredPagerOnPageChangeListener);
    }

    public void startScrollHandler() {
        // Nothing is scheduled with zero or one page. Removing any pending callback before posting
        // keeps at most one runnable queued, so repeated calls do not speed up the scrolling.
        if (!userTouched && adapter.getCount() > 1) {
            scrollHandler.removeCallbacks(scrollRunnable);
            scrollHandler.postDelayed(scrollRunnable, PAGER_SCROLL_DELAY);
        }
    }

    public void stopScrollHandler() {
        scrollHandler.removeCallbacks(scrollRunnable);
    }

    public void bind(List<BrandChallenge> featuredChallenges) {
        // Sorts the caller's list in place by ascending sort order. The adapter then keeps that
        // same list object, not a copy.
        Collections.sort(featuredChallenges, new FeaturedComparator());
        adapter.setChallenges(featuredChallenges);
        // The indicator is set up after the adapter has the new data, so its dots match the new
        // page count.
        indicator.setUiPageViewController(viewPager,
                R.drawable.selected_photo_page_dot,
                R.drawable.unselected_photo_page_dot);
    }

    private class FeaturedPagerAdapter extends PagerAdapter {
        private List<BrandChallenge> brandChallenges = new ArrayList<>();
        private String wwwHost;

        public FeaturedPagerAdapter(String wwwHost) {
            this.wwwHost = wwwHost;
        }

        /**
         * Replaces the list reference and asks the pager to rebuild its pages.
         */
        public void setChallenges(List<BrandChallenge> challenges) {
            brandChallenges = challenges;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return brandChallenges.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes the pager destroy and recreate all
            // pages after notifyDataSetChanged(), so a new list always shows fresh images.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem() is the page view itself, so this
            // identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            // Each page is a full-width image. Center-crop fills the pager height set in the
            // constructor and trims any overflow.
            ImageView imageView = new SelectableImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            final BrandChallenge challenge = brandChallenges.get(position);
            String featuredImageUrl = challenge.getFeaturedImageUrl(context);
            imageLoader.loadImage(imageView, featuredImageUrl);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is wwwHost followed directly by the endpoint, with no separator
                    // added. Whichever side needs a slash must supply it. The cast throws if the
                    // clicked view's context is not a HostActivity.
                    ChallengeWebViewFragment.showChallenge((HostActivity) v.getContext(),
                            String.format("%s%s", wwwHost, challenge.getWebEndpoint()),
                            challenge.getName(),
                            false);
                }
            });

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem() added and returned as the key.
            container.removeView((View) object);
        }
    }

    private static class FeaturedComparator implements Comparator<BrandChallenge> {
        @Override
        public int compare(BrandChallenge lhs, BrandChallenge rhs) {
            // Orders challenges by ascending sort order, using whatever ordering the sort-order
            // type defines.
            return lhs.getSortOrder().compareTo(rhs.getSortOrder());
        }
    }

    private class AutoScrollRunnable implements Runnable {

        @Override
        public void run() {
            // Moves to the next page, or back to 0 past the end. For example, with 3 pages, a
            // current page of 2 gives 3, which is greater than 2, so the pager goes to 0. With no
            // pages at all the target is also 0.
            int position = viewPager.getCurrentItem();
            int newPosition = ++position;

            if (newPosition > adapter.getCount() - 1) {
                newPosition = 0;
            }

            viewPager.setCurrentItem(newPosition);
            // Reposts itself, so scrolling continues until stopScrollHandler() removes it from the
            // queue.
            scrollHandler.postDelayed(this, PAGER_SCROLL_DELAY);
        }
    }
}
