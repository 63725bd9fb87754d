package com.ua.qualevel.ui.oobe.modelselect;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.ua.qualevel.ui.R;

/**
 * View holder showing the image of a shoe model, which can be selected
 */
public class AtlasModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, AtlasModelSelectedListener {

    private ImageView imageView;
    private AtlasModel model;
    private AtlasModelSelectedListener broadcastListener;

    /**
     * Constructor
     *
     * @param itemView The view to be shown
     */
    public AtlasModelViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.atlas_model_image);
        // Only the image takes clicks, not the whole row.
        imageView.setOnClickListener(this);
    }

    /**
     * Connect the view with its data
     *
     * @param model             something containing the image of the shoe
     * @param broadcastListener something to alert all viewholders that one has been chosen w/o changing this one
     */
    public void bind(AtlasModel model, AtlasModelSelectedListener broadcastListener) {
        this.model = model;

        // Binding always shows the unselected logo, so a recycled holder starts without highlight
        // until the next selection event.
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), model.getLogoId()));
        this.broadcastListener = broadcastListener;
    }

    /**
     * Turn off hilighting for this shoe due to new shoe selection
     */
    public void modelDeselected() {
        // reload the drawable to erase the bg rectangle
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), model.getLogoId()));
        // Resource id 0 removes the background set by modelSelected.
        imageView.setBackgroundResource(0);
    }

    /**
     * Highlight this shoe as the selected one
     */
    public void modelSelected() {
        // Padding is captured before the background change because setting a drawable background
        // can replace the view's padding with the drawable's own.
        int bottomPadding = imageView.getPaddingBottom();
        int topPadding = imageView.getPaddingTop();
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), model.getSelectedLogoId()));
        imageView.setBackground(AppCompatResources.getDrawable(imageView.getContext(), model.getBackgroundId()));

        // Setting the background can change the padding,
        // so restore the original vertical padding if it was lost or altered
        int newBottomPadding = imageView.getPaddingBottom();
        int newTopPadding = imageView.getPaddingTop();

        if (newBottomPadding == 0 || newTopPadding == 0
                || newBottomPadding != bottomPadding || newTopPadding != topPadding) {
            // Horizontal padding is reset to 0 while the original top and bottom values are
            // restored.
            imageView.setPadding(0, topPadding, 0, bottomPadding);
        }
    }

    /**
     * Made visible to all viewholders, called when any viewholder has been selected
     * @param selectedModel the shoe that has been selected
     */
    @Override
    public void onModelSelected(AtlasModel selectedModel) {
        // Identity comparison is exact because enum constants are singletons; a null selection
        // deselects every holder.
        if (selectedModel == model) {
            modelSelected();
        } else {
            modelDeselected();
        }
    }

    @Override
    public void onClick(View v) {
        // Null until bind runs, so clicks before binding are ignored.
        if (broadcastListener != null) {
            broadcastListener.onModelSelected(model);
        }
    }
}
