/*
 * Feeds every AtlasModel into the list and keeps the single current selection. A click in a row
 * holder calls this adapter's onModelSelected, which stores the model and forwards it to every
 * registered listener. The activity passed to the constructor is registered first, then each
 * holder as it is bound, so each row can highlight or clear itself.
 */
package com.ua.qualevel.ui.oobe.modelselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ua.qualevel.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for recycler view of list of shoe models
 */
public class AtlasModelSelectAdapter extends RecyclerView.Adapter implements AtlasModelSelectedListener {

    private AtlasModel[] values = AtlasModel.values();
    private AtlasModel selectedModel;
    /**
     * Starts with the activity; each bind appends the holder, so a holder bound more than once
     * appears in the list more than once.
     */
    private List<AtlasModelSelectedListener> selectedListeners = new ArrayList<>();

    /**
     * Constructor
     *
     * @param activity Listens for changes in selection
     */
    public AtlasModelSelectAdapter(AtlasModelSelectedListener activity) {
        selectedListeners.add(activity);
    }

    @Override
    public int getItemCount() {
        return values.length;
    }

    public AtlasModel getSelectedModel() {
        return selectedModel;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= values.length) {
            return;
        }

        AtlasModel model = values[position];
        // onCreateViewHolder here always builds AtlasModelViewHolder, so this branch runs for
        // every bound row.
        if (holder instanceof AtlasModelViewHolder) {
            ((AtlasModelViewHolder) holder).bind(model, this);
            selectedListeners.add((AtlasModelSelectedListener)holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.view_holder_atlas_model, parent, false);
        return new AtlasModelViewHolder(v);
    }

    @Override
    public void onModelSelected(AtlasModel selectedModel) {
        // Stored before notifying, so the activity's listener and any later getSelectedModel call
        // see the new model.
        this.selectedModel = selectedModel;
        if (selectedListeners == null) {
            return;
        }

        for (AtlasModelSelectedListener listener : selectedListeners) {
            listener.onModelSelected(selectedModel);
        }
    }
}
