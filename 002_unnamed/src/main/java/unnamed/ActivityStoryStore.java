package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;
import com.ua.zenvenix.activitystory.ActivityStoryList;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ActivityStoryStore extends ResourceRepository<ActivityStory> implements ActivityStoryManager {

    private static final int ATTEMPTS_THRESHOLD = 12;

    protected final CheckinManager checkinManager;
    protected final WorkoutManager2 workoutManager;
    private final ActivityStoryRequest activityStoryRequest;

    public ActivityStoryStore(CheckinManager checkinManager,
                       WorkoutManager2 workoutManager,
                       UserManager userManager,
                       ProfilePhotoManager profilePhotoManager,
                       ActivityStoryMapper activityStoryMapper,
                       ResourceStore resourceStore,
                       ResourceRepository2<ActivityStory> activityStoryResourceRepository,
                       ActivityStoryRequest activityStoryObserver,
                       ExecutorService executorService) {

        // The superclass receives the cache settings, caches, network store and executor. The
        // check-in and workout managers are kept here as protected fields for subclasses.
        super(activityStoryMapper, resourceStore, activityStoryResourceRepository, activityStoryObserver, executorService);

        this.checkinManager = checkinManager;
        this.workoutManager = workoutManager;
        this.activityStoryRequest = activityStoryObserver;
    }

    @Override
    public void fetchActivityStoryList(EntityListRef<ActivityStory> ref, Function2<? super ActivityStoryList, ? super Throwable, Unit> callback) {
        run(callback, () -> (ActivityStoryList) getEntityList(ref));
    }

    @Override
    public void fetchActivityStory(EntityRef<?> ref, Function2<? super ActivityStory, ? super Throwable, Unit> callback) {
        run(callback, () -> getResource(ref));
    }

    @Override
    public void updateActivityStory(ActivityStoryImpl story, Function2<? super ActivityStory, ? super Throwable, Unit> callback) {
        run(callback, activityStoryRequest.createPatchTask(story));
    }

    private <R> void run(Function2<? super R, ? super Throwable, Unit> callback, Callable<? extends R> request) {
        executor.execute(() -> {
            R result;
            try {
                result = request.call();
            } catch (Throwable t) {
                callback.invoke(null, t);
                return;
            }
            callback.invoke(result, null);
        });
    }
}
