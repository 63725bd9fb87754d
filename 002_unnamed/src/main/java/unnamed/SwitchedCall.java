/*
 * A deferred repository call picked by a kind byte. invoke forwards the stored id to one of eight
 * static FitnessSessionRepository methods and returns that method's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchedCall implements Function0 {
    public final byte kind;
    public final FitnessSessionRepository repository;
    public final String id;

    public SwitchedCall(FitnessSessionRepository fitnessSessionRepository, String str, byte b) {
        this.kind = b;
        this.repository = fitnessSessionRepository;
        this.id = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        String str = this.id;
        FitnessSessionRepository fitnessSessionRepository = this.repository;
        // Kinds 0 to 6 each pick one method; 7 and any other value, negative bytes included, take
        // the default branch.
        switch (b) {
            case 0:
                return FitnessSessionRepository.getMergedFitnessSessionTemplates(fitnessSessionRepository, str);
            case 1:
                // Kinds 1 to 4 delete: 1 and 3 the local session and template, 2 and 4 the methods
                // ending in 2.
                return FitnessSessionRepository.deleteLocalFitnessSession(fitnessSessionRepository, str);
            case 2:
                return FitnessSessionRepository.deleteFitnessSession2(fitnessSessionRepository, str);
            case 3:
                return FitnessSessionRepository.deleteLocalFitnessSessionTemplate(fitnessSessionRepository, str);
            case 4:
                return FitnessSessionRepository.deleteFitnessSessionTemplate2(fitnessSessionRepository, str);
            case 5:
                // Kinds 5 and 6 look up a session by id, the second through the local variant.
                return FitnessSessionRepository.findFitnessSession(fitnessSessionRepository, str);
            case 6:
                return FitnessSessionRepository.getLocalFitnessSession(fitnessSessionRepository, str);
            default:
                return FitnessSessionRepository.getLocalFitnessSessionTemplate(fitnessSessionRepository, str);
        }
    }
}
