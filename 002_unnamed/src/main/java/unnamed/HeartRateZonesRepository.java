package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.heartrate.HeartRateZonesListRef;

import java.util.concurrent.ExecutorService;

/**
 * The SDK's heart rate zones manager: a page of the user's zone sets is read from the network store.
 */
public class HeartRateZonesRepository extends ResourceRepository<HeartRateZones> implements HeartRateZonesManager {

    public HeartRateZonesRepository(ActivityStoryMapper mapper, ResourceStore resourceStore,
                                    ResourceRepository2<HeartRateZones> resourceRepository2,
                                    ActivityStoryObserver<HeartRateZones> remoteStore, ExecutorService executorService) {
        super(mapper, resourceStore, resourceRepository2, remoteStore, executorService);
    }

    @Override
    public EntityList<HeartRateZones> fetchHeartRateZonesList(HeartRateZonesListRef listRef) throws ActivityTypeException {
        return getEntityList(listRef);
    }

    @Override
    public HeartRateZones createHeartRateZones(HeartRateZones heartRateZones) throws ActivityTypeException {
        return create(heartRateZones);
    }
}
