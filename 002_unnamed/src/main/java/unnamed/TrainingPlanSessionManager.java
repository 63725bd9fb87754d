package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionListRef;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;

/**
 * The SDK's training plan sessions: the user's sessions of a date range, and changes to one.
 */
public interface TrainingPlanSessionManager {

    /**
     * The sessions the reference names, from the web API or the last page read for it, as the
     * policy says. The sessions come whole, with their planned exercises (complete).
     */
    EntityList<TrainingPlanSession> fetchSessions(TrainingPlanSessionListRef ref, CachePolicy cachePolicy, boolean complete)
            throws ActivityTypeException;

    /**
     * The session the reference names, from the device's store or the web API, as the policy says.
     */
    TrainingPlanSession fetchTrainingPlanSession(TrainingPlanSessionRef ref, CachePolicy cachePolicy) throws ActivityTypeException;

    /**
     * Sends the fields the patch holds for the session, in the background; the callback gets the
     * changed session or the error.
     */
    void patchSession(TrainingPlanSessionImpl patch, TrainingPlanSessionRef ref, RecurringPlanCallback<TrainingPlanSession> callback);
}
