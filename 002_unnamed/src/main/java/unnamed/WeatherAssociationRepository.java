/*
 * Resource repository for WeatherAssociation, offered through the WeatherAssociationManager
 * interface. All behavior comes from ResourceRepository, and the constructor hands it the mapper,
 * store, disk cache, observer and executor unchanged.
 */
package unnamed;

import com.ua.zenvenix.internal.weather.association.WeatherAssociation;

import java.util.concurrent.ExecutorService;

public class WeatherAssociationRepository extends ResourceRepository<WeatherAssociation> implements WeatherAssociationManager {
    public WeatherAssociationRepository(ActivityStoryMapper activityStoryMapper, ResourceStore resourceStore, ResourceDiskCache<WeatherAssociation> diskCache, ActivityStoryObserver<WeatherAssociation> activityStoryObserver, ExecutorService executorService) {
        super(activityStoryMapper, resourceStore, diskCache, activityStoryObserver, executorService);
    }
}
