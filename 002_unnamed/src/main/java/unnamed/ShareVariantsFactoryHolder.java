/*
 * Holds one ResolveShareVariantsUseCase_Factory, created at class initialisation and shared
 * through a static field.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.ResolveShareVariantsUseCase_Factory;

public abstract class ShareVariantsFactoryHolder {

   public static final ResolveShareVariantsUseCase_Factory resolveShareVariantsFactory = new ResolveShareVariantsUseCase_Factory();
}
