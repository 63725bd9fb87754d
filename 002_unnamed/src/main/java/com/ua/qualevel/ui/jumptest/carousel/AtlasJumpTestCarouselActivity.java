package com.ua.qualevel.ui.jumptest.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

/**
 * "How to jump": the jump test's steps, one page each, swiped through before the test.
 */
public class AtlasJumpTestCarouselActivity extends AppCompatActivity {

    private static final int[] STEPS = {
            R.string.ua_device_atlas_jumpTest_prepareJump_header_subtitle_1,
            R.string.ua_device_atlas_jumpTest_prepareJump_header_subtitle_2,
            R.string.ua_device_atlas_jumpTest_prepareJump_header_subtitle_3,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_jump_test_carousel);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return STEPS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = (TextView) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.atlas_jump_test_carousel_page, container, false);
                page.setText(STEPS[position]);
                page.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(container.getContext()));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        AtlasAnalyticsUtil.trackViewAnalytics(this, "How to Jump");
    }
}
