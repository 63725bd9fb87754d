/*
 * Wraps a fitness-session save in a Function0 so it can run later. classId 0 saves the session as
 * unsynced and returns the same session object. Any other value returns whatever
 * saveFitnessSession2 produces.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TaskThunk implements Function0 {

    public final byte classId;
    public final FitnessSessionRepository repository;
    public final FitnessSessionDto session;

    public TaskThunk(FitnessSessionRepository fitnessSessionRepository, FitnessSessionDto fitnessSessionDto, byte b) {
        this.classId = b;
        this.repository = fitnessSessionRepository;
        this.session = fitnessSessionDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The result of the unsynced save is not passed on; the input session is returned
                // instead.
                FitnessSessionRepository.saveUnsyncedFitnessSession(this.repository, this.session);
                return this.session;
            default:
                return FitnessSessionRepository.saveFitnessSession2(this.repository, this.session);
        }
    }
}
