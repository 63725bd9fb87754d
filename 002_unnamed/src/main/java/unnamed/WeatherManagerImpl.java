package unnamed;

import com.ua.zenvenix.internal.weather.Weather;

import java.util.concurrent.ExecutorService;

/**
 * Weather readings over the web API (WeatherEndpoint); all behaviour comes from ResourceRepository.
 */
public class WeatherManagerImpl extends ResourceRepository<Weather> implements WeatherManager {

    public WeatherManagerImpl(ActivityStoryMapper mapper, ResourceStore memCache, ResourceDiskCache<Weather> diskCache,
                              ActivityStoryObserver<Weather> remoteStore, ExecutorService executor) {
        super(mapper, memCache, diskCache, remoteStore, executor);
    }
}
