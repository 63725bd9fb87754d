/*
 * Holds one shared SimplifyMapPathUseCase_Factory, created when this class initializes.
 */
package unnamed;

import com.pelritor.mapping.domain.usecase.SimplifyMapPathUseCase_Factory;

public abstract class SimplifyMapPathFactoryHolder {
    public static final SimplifyMapPathUseCase_Factory FACTORY = new SimplifyMapPathUseCase_Factory();
}
