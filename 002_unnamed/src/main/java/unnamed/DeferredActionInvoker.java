/*
 * Runs a save of one fitness session template through the repository when invoked as a no-argument
 * function, with the type byte choosing which save.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredActionInvoker implements Function0 {
    public final byte type;
    public final FitnessSessionRepository repository;
    public final FitnessSessionTemplateEntity fitnessSessionTemplateEntity;

    public DeferredActionInvoker(
            final FitnessSessionRepository repository,
            final FitnessSessionTemplateEntity entity,
            final byte type
    ) {
        this.type = type;
        this.repository = repository;
        this.fitnessSessionTemplateEntity = entity;
    }

    @Override
    public final Object invoke() {
        // Type 0 runs saveUnsyncedFitnessSessionTemplate and returns the entity it was given,
        // whatever that call produces; any other type returns saveFitnessSessionTemplate's result.
        switch( this.type ) {
            case 0:
                FitnessSessionRepository.saveUnsyncedFitnessSessionTemplate(
                        this.repository,
                        this.fitnessSessionTemplateEntity
                );
                return this.fitnessSessionTemplateEntity;
            default:
                return FitnessSessionRepository.saveFitnessSessionTemplate(
                        this.repository,
                        this.fitnessSessionTemplateEntity
                );
        }
    }
}
