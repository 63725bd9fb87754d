package com.ua.qualevel.ui.jumptest;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ua.qualevel.ui.R;
import com.ua.dalnelia.DeviceLog;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;

import java.util.ArrayList;
import java.util.List;

public class AtlasJumpTestResultsRecyclerAdapter extends RecyclerView.Adapter<AtlasJumpTestResultsRecyclerViewHolder> {

    private List<Jump> jumps;

    /**
     * Constructor for {@link AtlasJumpTestResultsRecyclerAdapter}.
     *
     * @param jumpTestMeasurements list of jump test measurement objects.
     */
    public AtlasJumpTestResultsRecyclerAdapter(List<Jump> jumpTestMeasurements) {
        jumps = jumpTestMeasurements;
    }

    @Override
    public AtlasJumpTestResultsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View v = inflater.inflate(R.layout.jump_test_results_row_item, parent, false);
        return new AtlasJumpTestResultsRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AtlasJumpTestResultsRecyclerViewHolder holder, int position) {
        // Assumes jumps is non-null whenever the item count is positive, which getItemCount
        // guarantees.
        holder.bind(jumps.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which is how passing null to updateWithData clears the
        // list.
        return jumps != null ? jumps.size() : 0;
    }

    /**
     * Update the recycler adapter with the incoming data. The adapter will send along only
     * the first six jumps.
     *
     * @param jumps A list of jump records which took place during a singular protocol.
     */
    public void updateWithData(List<Jump> jumps) {

        if (jumps == null) {
            DeviceLog.warn("Incoming data is null. About to clear the jump measurements list");
        }

        List<Jump> jumpsToSendToRecyclerView = jumps;

        // Only the first six jumps are shown. The sublist is copied so the adapter does not hold a
        // view into the caller's list. A list of six or fewer is kept by reference.
        if (jumps != null && jumps.size() > 6) {
            jumpsToSendToRecyclerView = new ArrayList<>(jumps.subList(0,6));
        }

        this.jumps = jumpsToSendToRecyclerView;

        // Full refresh; item-level change notices are not worked out because the list is swapped
        // wholesale.
        notifyDataSetChanged();
    }

}
