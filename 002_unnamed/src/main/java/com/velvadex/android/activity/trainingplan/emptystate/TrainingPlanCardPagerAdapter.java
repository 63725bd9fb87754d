/*
 * Keeps the cards in the order addCardItem received them. When the pager asks for a position, it
 * builds that page in code: a vertical LinearLayout whose image fills the height left over, then
 * the title, the duration and, when needed, a premium line. The built view is also the page's key
 * object, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.view.TrainingPlanCardItem;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.premium.PremiumManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrainingPlanCardListener;

/**
 * One card per training plan offering of a carousel row: the plan's image, its title and its
 * duration. Premium plans say so to users without premium. A tap goes to the listener.
 */
public class TrainingPlanCardPagerAdapter extends PagerAdapter {

    private final PremiumManager premiumManager;
    private final ImageCache imageCache;
    private final TrainingPlanCardListener listener;
    private final List<TrainingPlanCardItem> cardItems = new ArrayList<>();

    public TrainingPlanCardPagerAdapter(PremiumManager premiumManager, ImageCache imageCache, TrainingPlanCardListener listener) {
        this.premiumManager = premiumManager;
        this.imageCache = imageCache;
        this.listener = listener;
    }

    /**
     * No notifyDataSetChanged here, so a card added after the pager has read getCount appears only
     * once the caller notifies.
     */
    public void addCardItem(TrainingPlanCardItem item) {
        cardItems.add(item);
    }

    @Override
    public int getCount() {
        return cardItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final TrainingPlanCardItem item = cardItems.get(position);
        LinearLayout card = new LinearLayout(container.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A height of 0 with weight 1 gives the image all the vertical space the text rows leave.
        card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // A bundled image wins over the server's.
        if (item.getBundledProfileImageRes() != null) {
            image.setImageResource(item.getBundledProfileImageRes());
        } else {
            imageCache.loadImage(image, item.getProfileImageUrl(), R.drawable.tp_img_loading, R.drawable.tp_img_loading, null);
        }
        TextView title = new TextView(container.getContext());
        title.setText(item.getTrainingPlanTitle());
        card.addView(title);
        TextView duration = new TextView(container.getContext());
        duration.setText(item.getTrainingPlanDurationDescription());
        card.addView(duration);
        // Checked when the page is built, so a page already on screen keeps its premium line until
        // the pager builds it again.
        if (item.isPremiumRequired() && !premiumManager.isPremiumFeatureEnabled()) {
            TextView premium = new TextView(container.getContext());
            premium.setText(R.string.unlock_premium);
            card.addView(premium);
        }
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured for this position is passed, not a fresh lookup by position.
                listener.trainingPlanClicked(item);
            }
        });
        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
