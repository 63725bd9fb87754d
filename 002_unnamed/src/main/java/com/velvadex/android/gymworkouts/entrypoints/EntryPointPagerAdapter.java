/*
 * Serves a ViewPager one card per collection summary, kept in an internal list that
 * initCollections replaces as a whole. instantiateItem builds each card in code, with the key art
 * above the title, asks ImageCache to fill the image and adds the card to the container.
 * destroyItem removes the card again, and the card itself is the page key. Taps go to whatever
 * listener is set when the tap happens.
 */
package com.velvadex.android.gymworkouts.entrypoints;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.velvadex.android.R;
import com.velvadex.android.common.ImageCache;

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.EntryPointsPagerListener;

/**
 * Pages of the workout routines entry points carousel: one card per collection, with its key art
 * and title; a tap goes to the pager listener.
 */
public class EntryPointPagerAdapter extends PagerAdapter {

    @Inject
    Context context;

    @Inject
    ImageCache imageCache;

    private final List<UacfBrandFitnessSessionTemplateCollectionSummary> collections = new ArrayList<>();

    private EntryPointsPagerListener pagerListener;

    @Inject
    public EntryPointPagerAdapter() {
    }

    /**
     * Copies the given list rather than keeping it, so later changes to the caller's list don't
     * reach the pager; null leaves the pager empty, with a count of 0.
     */
    public void initCollections(List<UacfBrandFitnessSessionTemplateCollectionSummary> collections) {
        this.collections.clear();
        if (collections != null) {
            this.collections.addAll(collections);
        }
    }

    public EntryPointsPagerListener getPagerListener() {
        return pagerListener;
    }

    public void setPagerListener(EntryPointsPagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card view itself as the page key, so identity is the whole
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final UacfBrandFitnessSessionTemplateCollectionSummary collection = collections.get(position);
        LinearLayout card = new LinearLayout(container.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height 0 with weight 1 makes the image take all the card height that the title, added
        // next at its wrapped height, leaves over.
        card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView title = new TextView(container.getContext());
        title.setText(collection.getSummary().getTitle());
        card.addView(title);
        imageCache.loadImage(image, collection.getImages().getKeyArtURLString(),
                R.drawable.tp_img_loading, R.drawable.tp_img_loading, null);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the page was built still gets
                // the tap; with none set the tap does nothing.
                if (pagerListener != null) {
                    pagerListener.onItemClicked(new CollectionId(collection.getId(), collection.getSummary().getTitle()));
                }
            }
        });
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the card instantiateItem added, so this removes exactly that card.
        container.removeView((View) object);
    }
}
