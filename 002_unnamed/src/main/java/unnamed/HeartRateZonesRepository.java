package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.heartrate.HeartRateZone;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.heartrate.HeartRateZonesImpl;
import com.ua.zenvenix.heartrate.HeartRateZonesListRef;

import java.util.concurrent.ExecutorService;

/**
 * The SDK's heart rate zones manager: a page of the user's zone sets is read from the network store.
 */
public class HeartRateZonesRepository extends ResourceRepository<HeartRateZones> implements HeartRateZonesManager {

    public HeartRateZonesRepository(ActivityStoryMapper mapper, ResourceStore resourceStore,
                                    ResourceDiskCache<HeartRateZones> diskCache,
                                    ActivityStoryObserver<HeartRateZones> remoteStore, ExecutorService executorService) {
        super(mapper, resourceStore, diskCache, remoteStore, executorService);
    }

    @Override
    public EntityList<HeartRateZones> fetchHeartRateZonesList(HeartRateZonesListRef listRef) throws ActivityTypeException {
        return getEntityList(listRef);
    }

    @Override
    public HeartRateZones createHeartRateZones(HeartRateZones heartRateZones) throws ActivityTypeException {
        return create(heartRateZones);
    }

    /**
     * Five zones from a max heart rate, split at 60, 70, 80 and 90 percent of it (as the workout
     * details' zones by age): zone 1 starts at 0, zone 5 ends at the max.
     */
    public HeartRateZones calculateHeartRateZones(double maxHeartRate) {
        HeartRateZones zones = new HeartRateZonesImpl();
        int max = (int) maxHeartRate, start = 0;
        double[] ends = {.6, .7, .8, .9, 1};
        for (int i = 0; i < ends.length; i++) {
            int end = i == ends.length - 1 ? max : (int) (max * ends[i]);
            zones.add(new HeartRateZone("zone " + (i + 1), start, end));
            start = end;
        }
        return zones;
    }
}
