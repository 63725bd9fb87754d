/*
 * Uses the splits graph model at slot 7 with the sticky-header view type 8, so it is placed ahead
 * of the splits graph module at slot 9. Implementing StickyHeader marks this row for the
 * sticky-header library, and the adapter builds a new holder for it on every request.
 */
package com.velvadex.android.workout.adapter;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.velvadex.android.workout.model.WorkoutDetailSplitsGraphModel;

import javax.inject.Inject;

public class WorkoutDetailSplitsGraphStickyHeaderModule extends WorkoutDetailModule<WorkoutDetailSplitsGraphModel>  implements StickyHeader {

    @Inject
    WorkoutDetailSplitsGraphStickyHeaderModule() {

    }

    @Override
    protected int getPosition() {
        return WorkoutDetailRecyclerAdapter.STICKY_HEADER_POSITION;
    }

    @Override
    protected int getType() {
        return WorkoutDetailRecyclerAdapter.TYPE_STICKY_HEADER;
    }


}
