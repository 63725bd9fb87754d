/*
 * A square or rectangular card that stacks, from bottom to top, a base photo, a gradient overlay,
 * a multi-photo badge, a one-page `ViewPager` showing three stat views, an edit hint and a
 * full-size click catcher. The flags `hasImage`, `displayMode` and `editMode` decide how the page
 * looks. The setters that change them call `adapter.notifyDataSetChanged()`, and because
 * `getItemPosition` returns `POSITION_NONE`, the page is thrown away and inflated again. An
 * `ImageCache` must be supplied through `setBaseImage` or `setStats` before `clear()` or any image
 * load, since both use it directly. `onMeasure` turns the incoming specs into a square or a
 * shortened rectangle according to `mode`.
 */
package com.velvadex.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.android.R;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.ui.model.ComposerStatModel;
import com.velvadex.android.ui.model.LayoutStatType;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayClickListener;
import unnamed.MapCallback;
import unnamed.PhotoComposerListener;

public class PhotoComposer extends FrameLayout {
    public final static int defaultClickIndex = 0;

    private ImageCache imageCache;
    private String baseImageUri;
    private final ImageView baseImage;
    private final ImageView gradImage;
    private final ImageView multPhotoImage;
    private final ViewPager layoutViewPager;
    private final View editImage;

    /**
     * True between `setBaseImage` and `clearBaseImage`. It picks white or dark colours for the
     * stats and the guideline position of the page.
     */
    private boolean hasImage;
    private boolean editMode;
    private boolean displayMode;
    private boolean editable;
    /**
     * Set the first time the edit hint is shown, so later calls to `setBaseImage` do not show it
     * again.
     */
    private boolean editImageShownOnce;

    private MapCallback mapCallback;
    private List<ComposerStatModel> stats;
    /**
     * The first three entries of the last accepted stats list. They are only replaced together, by
     * `setStats`.
     */
    private ComposerStatModel stat1;
    private ComposerStatModel stat2;
    private ComposerStatModel stat3;
    private ComposerViewAdapter adapter;

    private View rootView;
    private View selectedView;
    private List<ComposerStatView> statViews;

    /**
     * Starts true, matching the rounded gradient set in the constructor. `drawBaseImage` compares
     * against it to skip work that is not needed.
     */
    private boolean useRoundedCorners = true;

    private View clickView;

    private DisplayClickListener displayClickListener;

    ComposerMode mode = ComposerMode.DEFAULT;

    public PhotoComposer(Context context) {
        this(context, null);
    }

    public PhotoComposer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoComposer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        baseImage = new ImageView(context);
        baseImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Children are added in drawing order, so each later view sits above the earlier ones, and
        // the click catcher added last covers all of them while visible.
        addView(baseImage);

        gradImage = new ImageView(context);
        gradImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gradImage.setImageResource(R.drawable.composer_gradient_rounded);
        gradImage.setVisibility(GONE);

        addView(gradImage);

        multPhotoImage = new ImageView(context);
        Resources resources = getResources();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = resources.getDimensionPixelSize(R.dimen.fragment_margin);
        // Only the top and left margins are set, which places the badge near the top-left corner.
        lp.setMargins(margin, margin, 0, 0);
        multPhotoImage.setLayoutParams(lp);
        multPhotoImage.setVisibility(GONE);
        addView(multPhotoImage);

        layoutViewPager = new ViewPager(context);
        layoutViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutViewPager.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        adapter = new ComposerViewAdapter(context);
        layoutViewPager.setAdapter(adapter);
        addView(layoutViewPager);

        editImage = LayoutInflater.from(context).inflate(R.layout.edit_image_view, this, false);
        addView(editImage);
        editImage.setVisibility(GONE);

        clickView = new View(context);
        clickView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intercepts clicks; no action is taken.
            }
        });

        // While visible, this full-size view takes taps before they reach the stat page below it.
        addView(clickView);
        clickView.setVisibility(GONE);
    }

    @SuppressWarnings("UnusedParameters")
    public void setPhotoComposerListener(PhotoComposerListener photoComposerListesner) {
        // Intentionally ignored.
    }

    public void setDisplayClickListener(DisplayClickListener listener) {
        displayClickListener = listener;
    }

    private void drawBaseImage(boolean useRoundedCorners, boolean dispatchGlobalEvent, MapCallback mapCallback) {

        // With no forced refresh and an unchanged corner setting, nothing is reloaded.
        // `setBaseImage` always passes true here, so every new image is loaded.
        if (useRoundedCorners == this.useRoundedCorners && !dispatchGlobalEvent) {
            return;
        }

        this.useRoundedCorners = useRoundedCorners;

        if (hasImage) {
            if (useRoundedCorners) {
                // Rounded corners use the rounded gradient, and square corners use the plain one,
                // so the overlay edges match the photo.
                imageCache.loadRoundedCornerImage(baseImage, baseImageUri, 8);
                gradImage.setImageResource(R.drawable.composer_gradient_rounded);
            } else {
                // This `mapCallback` is the parameter, not the field set by `setMapCallback`, and
                // it is only used when corners are square.
                if (mapCallback == null) {
                    imageCache.loadImage(baseImage, baseImageUri);
                } else {
                    imageCache.loadImageWithCallback(baseImage, baseImageUri, mapCallback);
                }
                gradImage.setImageResource(R.drawable.composer_gradient);
            }
            gradImage.setVisibility(VISIBLE);
        } else {
            clearBaseImage();
        }
    }

    public void setEdit(boolean edit) {
        editable = edit;
    }

    public void clear(){
        imageCache.clear(baseImage);
    }

    public void setBaseImage(ImageCache imageCache, String baseImageUri) {
        setBaseImage(imageCache, baseImageUri, null);
    }

    public void setBaseImage(ImageCache imageCache, String baseImageUri, MapCallback mapCallback) {
        hasImage = true;
        this.baseImageUri = baseImageUri;
        this.imageCache = imageCache;
        // Rounded corners are used only outside display mode.
        drawBaseImage(!displayMode, true, mapCallback);
        if (displayMode) {
            editImage.setVisibility(GONE);
        }
        // We want to show edit image once. Once we know a photo is selected, we
        // are not going to show it again.
        else if (!editImageShownOnce) {
            editImage.setVisibility(VISIBLE);
            editImageShownOnce = true;
        }
        // Outside display mode the click catcher is shown, so taps on the stats are absorbed
        // instead of reaching their listeners.
        clickView.setVisibility(displayMode ? GONE : VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public void clearBaseImage() {
        baseImage.setImageDrawable(null);
        gradImage.setVisibility(GONE);
        if (editImageShownOnce) {
            editImage.setVisibility(GONE);
        }
        // Hidden rather than removed from layout, so the catcher no longer takes taps while the
        // space is kept.
        clickView.setVisibility(INVISIBLE);
        hasImage = false;
        adapter.notifyDataSetChanged();
    }

    public void setDisplayMode(boolean displayMode) {
        this.displayMode = displayMode;
        adapter.notifyDataSetChanged();
    }

    public void setStats(List<ComposerStatModel> statList) {
        setStats(statList, null);
    }

    public void setStats(List<ComposerStatModel> statList, ImageCache imageCache) {
        // A null list or one with fewer than three entries is logged and ignored, so the previous
        // stats and cache stay in use. Entries after the third are stored in `stats` but never
        // shown.
        if(statList == null || statList.size() < 3){
            MmfLogger.error(PhotoComposer.class, "The list of models must contain at least 3 stats");
            return;
        }
        stats = statList;
        this.stat1 = stats.get(0);
        this.stat2 = stats.get(1);
        this.stat3 = stats.get(2);
        // A null cache keeps the one already set, so `setStats(list)` does not drop a cache given
        // earlier.
        if(imageCache != null) {
            this.imageCache = imageCache;
        }
        adapter.notifyDataSetChanged();
    }

    public View getLocalRootView() {
        return rootView;
    }

    public enum ComposerMode {
        EMPTY, SQUARE, RECTANGLE, DEFAULT
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void setMode(ComposerMode mode){
        this.mode = mode;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each case passes one spec twice to force a shape. `DEFAULT` (and the fallback) make the
        // height equal the width, `SQUARE` makes the width equal the height, and `EMPTY` keeps
        // both specs as given.
        switch(mode){
            case DEFAULT:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case EMPTY:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            // For example, a width of 1080 gives a height of 680.
            case RECTANGLE:
                // Height is the width less 400, taken from the spec's size so its mode bits stay
                // intact; a width under 400 gives a size of 0.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(MeasureSpec.getSize(widthMeasureSpec) - 400, 0), MeasureSpec.getMode(widthMeasureSpec)));
                break;
            case SQUARE:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
        }
    }

    public ImageView getBaseImage() {
        return baseImage;
    }

    public List<ComposerStatModel> getStats() {
        return stats;
    }

    public void setMapCallback(MapCallback callback) {
        mapCallback = callback;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        //We want to update the edit image when this is set.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets a view to loading
     */
    public void showLoading() {
        // Replaces only the photo; the gradient and badge keep their current visibility.
        baseImage.setImageResource(R.drawable.loading_photo);
        editImage.setVisibility(GONE);
        adapter.notifyDataSetChanged();
    }

    public void updateImageCount(int numImages) {

        // The badge appears only in display mode. 0 or 1 hides it, 2 to 4 pick the matching icon,
        // and any other count, including a negative one, falls to the default icon.
        if (displayMode) {
            switch (numImages) {
                case 0:
                case 1:
                    multPhotoImage.setVisibility(GONE);
                    break;
                case 2:
                    multPhotoImage.setVisibility(VISIBLE);
                    multPhotoImage.setImageResource(R.drawable.multiple_photo_icon_2);
                    break;
                case 3:
                    multPhotoImage.setVisibility(VISIBLE);
                    multPhotoImage.setImageResource(R.drawable.multiple_photo_icon_3);
                    break;
                case 4:
                    multPhotoImage.setVisibility(VISIBLE);
                    multPhotoImage.setImageResource(R.drawable.multiple_photo_icon_4);
                    break;
                default:
                    multPhotoImage.setVisibility(VISIBLE);
                    multPhotoImage.setImageResource(R.drawable.multiple_photo_icon_5);
                    break;
            }
        } else {
            multPhotoImage.setVisibility(GONE);
        }
    }


    /*
     ****************************************************************************
     *                       View Pager code for the composer layouts
     ****************************************************************************
     */

    public class ComposerStatOnClickListener implements OnClickListener {

        private final ComposerStatModel stat;
        private final int position;

        /**
         * `position` is stored alongside the model but is not read by `onClick`.
         */
        public ComposerStatOnClickListener(ComposerStatModel stat, int position) {
            this.stat = stat;
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            // In display mode an `EMPTY` stat counts as a tap on the image, and any other type as
            // a tap on the stat.
            if (displayMode && displayClickListener != null) {
                if (stat.type != LayoutStatType.EMPTY) {
                    displayClickListener.onStatClick();
                } else {
                    displayClickListener.onImageClick();
                }
            }

            // When not editable, the handling ends here; when editable, the only further step is
            // the warning log.
            if (!editable) {
                return;
            }

            MmfLogger.warn("PhotoComposer: Listener was null");
        }
    }

    public class ImageLayerClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Receives taps on the page background outside the stat views, and acts only in
            // display mode.
            if (displayMode && displayClickListener != null) {
                displayClickListener.onImageClick();
            }
        }
    }

    public class ComposerViewAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public ComposerViewAdapter(Context context) {
            super();
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The pager always holds a single page, so the pager is used for its page rebuild
            // rather than for paging.
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The `rootView` field is overwritten on every rebuild, so `getLocalRootView()`
            // returns the most recently inflated page.
            rootView = layoutInflater.inflate(R.layout.composer_layout_3_stats, container, false);
            rootView.setOnClickListener(new ImageLayerClickListener());
            Guideline guideline = (Guideline) rootView.findViewById(R.id.stat_row_guideline);

            // Without an image and outside display mode, the stat row guideline sits at 60% of the
            // page. In every other case it sits at 75%.
            if (!hasImage && !displayMode) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                params.guidePercent = (float) 0.6;
                guideline.setLayoutParams(params);
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                params.guidePercent = (float) 0.75;
                guideline.setLayoutParams(params);
            }

            // Over a photo, text and icons are white. Without one they use black text and the
            // drawer icon colour.
            int defaultTextColor = ContextCompat.getColor(getContext(), hasImage ? R.color.white : R.color.black);
            int iconColor = ContextCompat.getColor(getContext(), hasImage ? R.color.white : R.color.drawerItemIcon);

            // Rebuilt on each inflation, holding only the stat views actually found and filled.
            statViews = new ArrayList<>();
            ComposerStatView composerStat1View = (ComposerStatView) rootView.findViewById(R.id.composer_stat_1);
            if (composerStat1View != null && stat1 != null) {
                // The map callback is passed on only for a `MAP` stat and only when
                // `setMapCallback` has supplied one.
                if (stat1.type == LayoutStatType.MAP && mapCallback != null) {
                    composerStat1View.setSocialShareCallback(mapCallback);
                }

                composerStat1View.setStat(stat1, true, imageCache);
                composerStat1View.setViewPosition(0);
                composerStat1View.setOnClickListener(new ComposerStatOnClickListener(stat1, 0));
                composerStat1View.updateColor(defaultTextColor, iconColor);
                // In edit mode each stat gets the edit background. A resource of 0 clears it, so
                // leaving edit mode removes the background on the next rebuild.
                composerStat1View.setBackgroundResource(editMode ? R.drawable.bg_edit_image : 0);
                statViews.add(composerStat1View);
            }

            ComposerStatView composerStat2View = (ComposerStatView) rootView.findViewById(R.id.composer_stat_2);
            if (composerStat2View != null && stat1 != null) {
                if (stat2.type == LayoutStatType.MAP && mapCallback != null) {
                    composerStat2View.setSocialShareCallback(mapCallback);
                }

                composerStat2View.setStat(stat2, true, imageCache);
                composerStat2View.setViewPosition(1);
                composerStat2View.setOnClickListener(new ComposerStatOnClickListener(stat2, 1));
                composerStat2View.updateColor(defaultTextColor, iconColor);
                composerStat2View.setBackgroundResource(editMode ? R.drawable.bg_edit_image : 0);
                statViews.add(composerStat2View);
            }

            ComposerStatView composerStat3View = (ComposerStatView) rootView.findViewById(R.id.composer_stat_3);
            if (composerStat3View != null && stat1 != null) {
                if (stat3.type == LayoutStatType.MAP && mapCallback != null) {
                    composerStat3View.setSocialShareCallback(mapCallback);
                }

                composerStat3View.setStat(stat3, true, imageCache);
                composerStat3View.setViewPosition(2);
                composerStat3View.setOnClickListener(new ComposerStatOnClickListener(stat3, 2));
                composerStat3View.updateColor(defaultTextColor, iconColor);
                composerStat3View.setBackgroundResource(editMode ? R.drawable.bg_edit_image : 0);
                statViews.add(composerStat3View);
            }

            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes the pager destroy and recreate it on each
            // `notifyDataSetChanged()`, which is how flag changes reach the screen.
            return POSITION_NONE;
        }
    }
}
