package com.ua.qualevel.ui.jumptest.debugtool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ua.qualevel.ui.R;

import java.util.List;

/**
 * The debug tool's list of states, one row a state folder name; a tap hands the name to the callback.
 */
public class AtlasJumpTestDebugToolSetStateRecyclerAdapter
        extends RecyclerView.Adapter<AtlasJumpTestDebugToolSetStateRecyclerAdapter.ViewHolder> {

    private final List<String> data;
    private final AtlasJumpTestDebugToolSetStateRecyclerAdapterCallback callback;

    public AtlasJumpTestDebugToolSetStateRecyclerAdapter(List<String> data,
                                                         AtlasJumpTestDebugToolSetStateRecyclerAdapterCallback callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.atlas_jump_test_debug_tool_set_state_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String item = data.get(position);
        holder.stateTextView.setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView stateTextView;

        ViewHolder(View itemView) {
            super(itemView);
            stateTextView = (TextView) itemView.findViewById(R.id.setStateTextView);
        }
    }
}
