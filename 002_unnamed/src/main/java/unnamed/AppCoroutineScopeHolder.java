package unnamed;

import java.util.UUID;

/**
 * Holds the shared "Nimbus" coroutine scope and a per-process session id.
 */
public abstract class AppCoroutineScopeHolder {
	/**
	 * Scope representing 'Nimbus' for coroutines.
	 */
	public static final CoroutineScopeHolder nimbus = CommonUtils.createScope(new CoroutineName("Nimbus"));

	/**
	 * Generated once when the class initializes, then fixed for as long as the class stays loaded.
	 */
	public static final String sessionId = UUID.randomUUID().toString();
}
