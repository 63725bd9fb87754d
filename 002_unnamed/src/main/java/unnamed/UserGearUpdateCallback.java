package unnamed;

import com.ua.zenvenix.gear.user.UserGear;

/** Told the outcome of a user gear update (AtlasUserGearUpdateTask). */
public interface UserGearUpdateCallback {
    void onUserGearUpdated(UserGear updatedUserGear);

    void onUpdateFailed(Exception exception);
}
