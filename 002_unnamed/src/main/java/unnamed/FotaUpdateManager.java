package unnamed;

import com.ua.qualevel.core.fota.AtlasMockFotaManager;

/**
 * The shoe firmware updater as the mock shoes see it: the versions an update path would take a shoe through.
 */
public interface FotaUpdateManager extends AtlasMockFotaManager {
    void fetchMockFotaVersionList(String color, String model, int mileage, VersionListCallback completionCallback);
}
