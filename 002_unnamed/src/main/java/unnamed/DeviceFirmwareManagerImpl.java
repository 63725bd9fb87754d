/*
 * Exposes firmware version lists through the generic resource repository. The constructor passes
 * the cache settings, the memory and disk caches, the network source and the executor straight to
 * it. The one firmware call is a list fetch.
 */
package unnamed;

import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareManager;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersion;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersionList;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersionListRef;

import java.util.concurrent.ExecutorService;

/**
 * Device firmware versions over the repository's caches and the firmware endpoint.
 */
public class DeviceFirmwareManagerImpl extends ResourceRepository<DeviceFirmwareVersion> implements DeviceFirmwareManager {

    public DeviceFirmwareManagerImpl(ActivityStoryMapper cacheSettings, ResourceStore memCache,
                                     ResourceDiskCache<DeviceFirmwareVersion> diskCache,
                                     ActivityStoryObserver<DeviceFirmwareVersion> network, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, network, executor);
    }

    @Override
    public DeviceFirmwareVersionList fetchDeviceFirmwareVersions(DeviceFirmwareVersionListRef ref) throws ActivityTypeException {
        // The repository's list is cast to the firmware list type, so any other list type throws
        // ClassCastException; an ActivityTypeException from the fetch passes to the caller.
        return (DeviceFirmwareVersionList) getEntityList(ref);
    }
}
