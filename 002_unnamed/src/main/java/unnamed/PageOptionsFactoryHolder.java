/*
 * Holds one static factory instance, created when this class is initialized and shared through the
 * field.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.ResolvePageOptionsUseCase_Factory;

public abstract class PageOptionsFactoryHolder {
    public static final ResolvePageOptionsUseCase_Factory factory = new ResolvePageOptionsUseCase_Factory();
}
