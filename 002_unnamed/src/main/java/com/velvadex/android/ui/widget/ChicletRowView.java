package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fennora.baselayer.component.ui.widget.UAChicletRowView;
import com.velvadex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of small icons (chiclets) on a workout row that mark its shoe, watch, coaching and gym
 * workout; they are drawn overlapping, as UAChicletRowView draws them.
 */
public class ChicletRowView extends FrameLayout {
    private final UAChicletRowView row;

    public ChicletRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new UAChicletRowView(context);
        addView(row);
    }

    /**
     * Replaces the row's chiclets with the given drawables; an empty list hides the row.
     */
    public void buildChiclets(List<Integer> iconList) {
        row.populateChiclets(iconList);
    }

    /**
     * Collects the chiclets of one workout, in the order they are included.
     */
    public static class Builder {
        private final List<Integer> iconList = new ArrayList<>();

        public Builder includeShoeIcon() {
            iconList.add(R.drawable.ic_ua_chiclet_shoe);
            return this;
        }

        public Builder includeAppleWatchIcon() {
            iconList.add(R.drawable.ic_ua_chiclet_apple_watch);
            return this;
        }

        public Builder includeSamsungWatchIcon() {
            iconList.add(R.drawable.ic_ua_chiclet_samsung);
            return this;
        }

        public Builder includeSamsungWatchUaEditionIcon() {
            iconList.add(R.drawable.ic_ua_chiclet_samsung);
            return this;
        }

        public Builder includeCoachingIcon() {
            iconList.add(R.drawable.ic_ua_chiclet_gait_coaching);
            return this;
        }

        public Builder includeGymWorkoutIcon() {
            iconList.add(R.drawable.ic_ua_chiclet_gymroutine);
            return this;
        }

        public List<Integer> getIconList() {
            return iconList;
        }
    }
}
