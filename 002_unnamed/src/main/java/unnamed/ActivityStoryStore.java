package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.concurrent.ExecutorService;

public class ActivityStoryStore extends ResourceRepository<ActivityStory> implements ActivityStoryRepository {

    private static final int ATTEMPTS_THRESHOLD = 12;

    protected final CheckinManager checkinManager;
    protected final WorkoutManager2 workoutManager;

    public ActivityStoryStore(CheckinManager checkinManager,
                       WorkoutManager2 workoutManager,
                       UserManager userManager,
                       ProfilePhotoManager profilePhotoManager,
                       ActivityStoryMapper activityStoryMapper,
                       ResourceStore resourceStore,
                       ResourceRepository2<ActivityStory> activityStoryResourceRepository,
                       ActivityStoryObserver<ActivityStory> activityStoryObserver,
                       ExecutorService executorService) {

        // The superclass receives the cache settings, caches, network store and executor. The
        // check-in and workout managers are kept here as protected fields for subclasses.
        super(activityStoryMapper, resourceStore, activityStoryResourceRepository, activityStoryObserver, executorService);

        this.checkinManager = checkinManager;
        this.workoutManager = workoutManager;
    }
}
