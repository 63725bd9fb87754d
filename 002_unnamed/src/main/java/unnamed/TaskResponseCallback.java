/*
 * Callback receiving either the resulting UserGear or the exception that stopped it.
 */
package unnamed;

import com.ua.zenvenix.gear.user.UserGear;

public interface TaskResponseCallback {

	void onSuccess(final UserGear response);

	void onFailure(final Exception failure);
}
