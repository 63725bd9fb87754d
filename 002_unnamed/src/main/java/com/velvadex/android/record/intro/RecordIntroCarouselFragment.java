/*
 * Shows a swipeable carousel of "what's new" slides whose items come from WhatsNewHelper through
 * InitTask, started when the fragment starts. When the task posts its result, onPostExecute builds
 * an IntroPagerAdapter from the items and attaches it and the circle indicator to the pager.
 * IndicatorPageChangeListener then swaps the indicator for the get-started button on the last
 * slide. The views must be bound in onViewCreatedSafe before the result arrives, because
 * onPostExecute uses viewPager and indicator directly. Stopping cancels any pending load and posts
 * a WhatsNewCompletedEvent, and the button sends the user to the default home screen.
 */
package com.velvadex.android.record.intro;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.event.type.WhatsNewCompletedEvent;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordIntroCarouselFragment extends BaseFragment {

    @Override
    public String getAnalyticsKey(){
        return "Record Workout Carousel";
    }
    @Inject
    WhatsNewHelper whatsNewHelper;

    @Inject
    ImageCache imageCache;

    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private InitTask initTask;
    private Button getStartedButton;

    /**
     * Creates the fragment arguments
     *
     * @return An empty Bundle
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.record_intro_fragment, container, false);
        getHostActivity().setContentTitle(R.string.whatsNewTitle);
        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState) {
        viewPager = (ViewPager) view.findViewById(R.id.introPager);
        // Keeps up to LAST_SLIDE_POSITION (4) pages alive on each side of the current one. A
        // carousel of five slides therefore never has pages destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(IntroPagerAdapter.LAST_SLIDE_POSITION);
        getStartedButton = (Button) view.findViewById(R.id.getStarted);
        getStartedButton.setOnClickListener(new MyOnGetStartedClickListener());
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
    }

    private class MyOnGetStartedClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //send user to the default home screen after the carousel
            getHostActivity().showDefaultHome();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState) {
        getHostActivity().setContentTitle(R.string.whatsNewTitle);
        // Keeps the keyboard hidden when this screen appears, and lets the window resize if the
        // keyboard is shown.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The up icon is replaced with a close icon only when the host activity has an action bar.
        if (getHostActivity().getSupportActionBar() != null) {
            getHostActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.white_x_close_icon);
        }
    }


    @Override
    public void onStartSafe() {
        // The null check stops a second start from launching another load while one is pending.
        // onFinally and onStopSafe clear the field, so each start after a finish or a stop loads
        // again.
        if (initTask == null) {
            initTask = new InitTask();
            initTask.execute();
        }
    }


    @Override
    public void onStopSafe() {
        // Posted on every stop, whether or not the carousel loaded or was viewed to its end.
        eventBus.post(new WhatsNewCompletedEvent());
        if (initTask != null) {
            initTask.cancel();
            initTask = null;
        }
    }

    /**
     * Builds one slide per item, in the order getItems returns them. An empty list gives an
     * adapter with no pages.
     */
    private List<IntroSlide> createSlides(WhatsNewList whatsNewList) {
        List<IntroSlide> slides = new ArrayList<>();
        for (WhatsNewList.WhatsNewItem whatsNewItem : whatsNewList.getItems()) {
            IntroSlide slide = new IntroSlide(whatsNewItem.title_res, whatsNewItem.description_res, whatsNewItem.header_image);
            slides.add(slide);
        }

        return slides;
    }

    /**
     * Looks up a string resource by name. getIdentifier returns 0 for an unknown name and
     * getString(0) then throws; the catch turns that into an empty string, so a bad name shows
     * blank text instead of crashing.
     */
    private String getStringFromName(String name){
        String localizedString = "";
        int localizedName;
        try {
            localizedName = getResources().getIdentifier(name, "string", this.getContext().getPackageName());
            localizedString = getString(localizedName);
        }catch (Exception e){
            e.printStackTrace();
        }

        return localizedString;
    }

    private class InitTask extends ExecutorTask<Void, Void, WhatsNewList> {

        @Override
        protected WhatsNewList onExecute(Void... params) {
            return whatsNewHelper.getWhatsNewItems();
        }

        @Override
        protected void onPostExecute(WhatsNewList whatsNewList) {
            super.onPostExecute(whatsNewList);
            // A new adapter is made each time a load finishes, so setData's append never mixes in
            // slides from an earlier load.
            IntroPagerAdapter sliderAdapter = new IntroPagerAdapter(getContext());

            // Initial slides
            sliderAdapter.setData(createSlides(whatsNewList));

            viewPager.setAdapter(sliderAdapter);

            if (indicator != null) {
                indicator.setViewPager(viewPager);
                // The count is read after the adapter is set, so it equals the number of slides
                // just created.
                indicator.setOnPageChangeListener(new IndicatorPageChangeListener(viewPager.getAdapter().getCount()));
                indicator.setSnap(true);
            }
        }

        @Override
        protected void onFinally() {
            // Runs however the task ends, which lets a later onStartSafe begin a fresh load.
            initTask = null;
        }
    }

    private class IntroSlide {
        private int imageResId;
        private String titleRes;
        private String descriptionRes;

        public IntroSlide(String title, String description, String header_image) {
            this.titleRes = title;
            this.descriptionRes = description;
            // The drawable is resolved once, when the slide is made. A drawable name that is not
            // found gives 0, and that value is then passed to imageCache.loadImage.
            this.imageResId = getResources().getIdentifier(header_image, "drawable", getContext().getPackageName());
        }
    }

    private class IntroPagerAdapter extends PagerAdapter {

        /**
         * The fragment uses this as the pager's off-screen page limit; it does not limit how many
         * slides the adapter can hold.
         */
        private static final int LAST_SLIDE_POSITION = 4;

        private final List<IntroSlide> slides;
        private Context context;

        private IntroPagerAdapter(Context context) {
            this.context = context;
            this.slides = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so comparing by
            // identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            IntroSlide slide = slides.get(position);
            LayoutInflater inflater = LayoutInflater.from(context);

            View itemView = inflater.inflate(R.layout.record_intro_item, container, false);
            ImageView sliderImage = (ImageView) itemView.findViewById(R.id.slider_image);
            TextView titleText = (TextView) itemView.findViewById(R.id.slider_title);
            TextView subTitleText = (TextView) itemView.findViewById(R.id.slider_subTitle);

            //setImageView
            imageCache.loadImage(sliderImage, slide.imageResId);

            //setTextViews
            titleText.setText(getStringFromName(slide.titleRes));
            subTitleText.setText(getStringFromName(slide.descriptionRes));

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root view of record_intro_item to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }

        public void setData(List<IntroSlide> introSlides) {
            // Appends to any slides already held rather than replacing them.
            slides.addAll(introSlides);
            notifyDataSetChanged();
        }


    }

    private class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

        private final int count;

        private IndicatorPageChangeListener(int numOfPages) {
            // Clamps the count to at least one page. With zero or one slide, the indicator is
            // hidden and the button is shown straight away.
            if(numOfPages < 1) {
                count = 1;
            }else {
                count = numOfPages;
            }

            if (count == 1) {
                indicator.setVisibility(View.GONE);
                getStartedButton.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            viewPager.setCurrentItem(position);
            // For example, with three slides count is 3: selecting position 2 shows the
            // get-started button, and going back to 0 or 1 shows the indicator again.
            if (position==count-1){
                indicator.setVisibility(View.GONE);
                getStartedButton.setVisibility(View.VISIBLE);
            }
            else {
                indicator.setVisibility(View.VISIBLE);
                getStartedButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
