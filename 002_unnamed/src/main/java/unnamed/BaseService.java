/*
 * Abstract Android Service base that exposes a shared default flags constant of 0.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {

	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
	}
}
