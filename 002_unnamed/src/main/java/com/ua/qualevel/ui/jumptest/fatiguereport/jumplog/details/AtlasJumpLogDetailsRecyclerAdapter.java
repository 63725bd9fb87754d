/*
 * Backs a RecyclerView that shows one jump test's details as a single list. The list holds a
 * header, the jump test summary against the previous test, a graph of the jumps, a jumps header,
 * one row per jump, a self-assessment header and three self-assessment rows. The constructor sorts
 * the jumps by start time and wraps the self-assessment data in a helper. getItemViewType maps
 * each position to a row type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder pushes data into the holders that need it. For the first rows, positions and
 * type constants share the same numbers, and the bind offsets depend on that layout.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.AtlasJumpTestResultsRecyclerViewHolder;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtlasJumpLogDetailsRecyclerAdapter extends RecyclerView.Adapter<AtlasJumpLogDetailsRecyclerViewHolder> {

    /**
     * Rows other than jumps are the four fixed top rows, the self-assessment header and
     * SELF_ASSESSMENT_COUNT rows; with 2 jumps the list has 10 rows.
     */
    private static final int NON_JUMP_ITEMS_COUNT = 8;
    /**
     * These type values also act as positions: getItemViewType compares positions 1 to 3 against
     * them and onBindViewHolder subtracts TYPE_JUMPS to index jumps, so renumbering them shifts
     * rows.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_JUMP_GRAPH = 2;
    private static final int TYPE_JUMP_TEST = 1;
    private static final int TYPE_JUMPS_HEADER = 3;
    private static final int TYPE_JUMPS = 4;
    private static final int TYPE_SELF_ASSESSMENT_HEADER = 5;
    private static final int TYPE_SELF_ASSESSMENT = 6;
    private static final int SELF_ASSESSMENT_COUNT = 3;

    private JumpTest jumpTest;
    private JumpTest previousJumpTest;
    private List<Jump> jumpList;
    private AtlasJumpLogDetailsSelfAssessmentHelper selfAssessmentHelper;

    public AtlasJumpLogDetailsRecyclerAdapter(JumpTest jumpTest, JumpTest previousJumpTest, List<Jump> jumpList, SelfAssessment selfAssessment, String[] selfAssessmentTypes, String[] muscleSorenessValueDescriptions, String[] energyLevelValueDescriptions, String[] sleepQualityValueDescriptions) {
        this.jumpTest = jumpTest;
        this.previousJumpTest = previousJumpTest;

        // Order jumps by start time
        Collections.sort(jumpList, new Comparator<Jump>() {
            @Override
            public int compare(Jump lhs, Jump rhs) {
                // Orders by ascending start timestamp; equal starts compare as 0, and because
                // Collections.sort is stable those jumps keep their given order.
                return lhs.getStart().asTimestamp() < rhs.getStart().asTimestamp() ? -1 : lhs.getStart().asTimestamp() > rhs.getStart().asTimestamp() ? 1 : 0;
            }
        });
        // The list is sorted in place, so the caller's list is reordered too, and the jump rows
        // and the graph both read this sorted order.
        this.jumpList = jumpList;
        selfAssessmentHelper = new AtlasJumpLogDetailsSelfAssessmentHelper(selfAssessment, selfAssessmentTypes, muscleSorenessValueDescriptions, energyLevelValueDescriptions, sleepQualityValueDescriptions);
    }

    @Override
    public AtlasJumpLogDetailsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Stays null only for a view type not handled below; getItemViewType returns only these
        // seven types.
        AtlasJumpLogDetailsRecyclerViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER) {
            View view = layoutInflater.inflate(R.layout.jump_log_details_header_row, parent, false);
            viewHolder = new AtlasJumpLogDetailsHeaderRecyclerViewHolder(view);
        } else if (viewType == TYPE_JUMP_GRAPH) {
            View view = layoutInflater.inflate(R.layout.layout_atlas_jump_log_detail_graph, parent, false);
            viewHolder = new AtlasJumpLogDetailsGraphRecyclerViewHolder(view);
        } else if (viewType == TYPE_JUMP_TEST) {
            View view = layoutInflater.inflate(R.layout.layout_atlas_jump_test_results_view, parent, false);
            viewHolder = new AtlasJumpLogDetailsJumpTestRecyclerViewHolder(view);
        } else if (viewType == TYPE_JUMPS_HEADER) {
            View view = layoutInflater.inflate(R.layout.jump_log_details_jumps_header_row, parent, false);
            viewHolder = new AtlasJumpLogDetailsJumpsHeaderRecyclerViewHolder(view);
        } else if (viewType == TYPE_JUMPS) {
            View view = layoutInflater.inflate(R.layout.jump_test_results_row_item, parent, false);
            // Reuses the jump test results row holder, which must be a subtype of
            // AtlasJumpLogDetailsRecyclerViewHolder to be assigned here.
            viewHolder = new AtlasJumpTestResultsRecyclerViewHolder(view);
        } else if (viewType == TYPE_SELF_ASSESSMENT_HEADER) {
            View view = layoutInflater.inflate(R.layout.jump_log_details_self_assessment_header_row, parent, false);
            viewHolder = new AtlasJumpLogDetailsSelfAssessmentHeaderRecyclerViewHolder(view);
        } else if (viewType == TYPE_SELF_ASSESSMENT) {
            View view = layoutInflater.inflate(R.layout.jump_log_details_self_assessment_row, parent, false);
            viewHolder = new AtlasJumpLogDetailsSelfAssessmentRecyclerViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AtlasJumpLogDetailsRecyclerViewHolder holder, int position) {
        // The header rows are not matched here; their holders get no per-position data.
        if (holder instanceof AtlasJumpLogDetailsJumpTestRecyclerViewHolder) {
            ((AtlasJumpLogDetailsJumpTestRecyclerViewHolder) holder).bind(jumpTest, previousJumpTest);
        } else if (holder instanceof AtlasJumpTestResultsRecyclerViewHolder) {
            if (jumpList != null && !jumpList.isEmpty()) {
                // Jump rows start at position 4, so position 4 binds jump 0 and, with 2 jumps,
                // position 5 binds jump 1; the index is also passed as the display number.
                final int jumpDisplayNumber = position - TYPE_JUMPS;
                if (jumpDisplayNumber < jumpList.size()) {
                    ((AtlasJumpTestResultsRecyclerViewHolder) holder).bind(jumpList.get(jumpDisplayNumber), jumpDisplayNumber);
                }
            }
        } else if (holder instanceof AtlasJumpLogDetailsSelfAssessmentRecyclerViewHolder) {
            // The first self-assessment row sits at 5 plus the jump count; with 2 jumps, positions
            // 7, 8 and 9 give indexes 0, 1 and 2, which the helper maps to muscle soreness, energy
            // level and sleep quality.
            final int jumpsAdjustedPosition = position - (TYPE_SELF_ASSESSMENT_HEADER + (jumpList != null ? jumpList.size() : 0));
            if (jumpsAdjustedPosition < SELF_ASSESSMENT_COUNT) {
                String type = selfAssessmentHelper.getSelfAssessmentTypeAtIndex(jumpsAdjustedPosition);
                String value = selfAssessmentHelper.getSelfAssessmentStringValueAtIndex(jumpsAdjustedPosition);
                ((AtlasJumpLogDetailsSelfAssessmentRecyclerViewHolder) holder).bind(type, value);
            }
        } else if (holder instanceof AtlasJumpLogDetailsGraphRecyclerViewHolder) {
            ((AtlasJumpLogDetailsGraphRecyclerViewHolder) holder).bind(new ArrayList<>(jumpList));
        }
    }

    @Override
    public int getItemCount() {
        // Eight fixed rows plus one per jump; a null list counts as no jumps.
        return (jumpList != null ? jumpList.size() : 0) + NON_JUMP_ITEMS_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (position == 0) {
            viewType = TYPE_HEADER;
        } else if (position == TYPE_JUMP_GRAPH) {
            viewType = TYPE_JUMP_GRAPH;
        } else if (position == TYPE_JUMP_TEST) {
            viewType = TYPE_JUMP_TEST;
        } else if (position == TYPE_JUMPS_HEADER) {
            viewType = TYPE_JUMPS_HEADER;
        } else {
            final int jumpCount = jumpList != null ? jumpList.size() : 0;
            // Positions 4 through 3 plus the jump count are jump rows; with no jumps this range is
            // empty and position 4 becomes the self-assessment header.
            if (position > TYPE_JUMPS_HEADER && position <= (TYPE_JUMPS_HEADER + jumpCount)) {
                viewType = TYPE_JUMPS;
            } else if (position == TYPE_JUMPS + jumpCount) {
                viewType = TYPE_SELF_ASSESSMENT_HEADER;
            } else {
                // Every later position is a self-assessment row; getItemCount limits these to
                // three.
                viewType = TYPE_SELF_ASSESSMENT;
            }
        }
        return viewType;
    }
}
