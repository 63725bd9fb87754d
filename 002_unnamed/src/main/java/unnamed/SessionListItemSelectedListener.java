package unnamed;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

/**
 * Taps in the training plan session list, and the formats its rows are shown with.
 */
public interface SessionListItemSelectedListener {
    DistanceFormat distanceFormat();

    DurationFormat durationFormat();

    void onSessionListItemSelected(TrainingPlanSession session);

    void onSessionListItemStatusClicked(TrainingPlanSessionImpl session);

    void onSessionListItemTrackWorkoutClicked(TrainingPlanSessionImpl session);
}
