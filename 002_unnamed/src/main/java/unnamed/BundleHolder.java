/*
 * Wraps an Android Bundle, storing a clone of the given bundle instead of the caller's own
 * instance.
 */
package unnamed;

import android.os.Bundle;

public final class BundleHolder {

	public static final Logger4 EMPTY_CONFIG;
	public final Bundle bundle;

	static {
		Logger4 logger = Logger4.getInstance();
		EMPTY_CONFIG = logger;
	}

	public BundleHolder() {
		this(new Bundle());
	}

	public BundleHolder(Bundle bundle) {
		Object copy = bundle.clone();
		this.bundle = (Bundle) copy;
	}
}
