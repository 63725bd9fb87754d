/*
 * Builds one activity feed page from a page of stories, a list of pending workout entries and the
 * current feed parameters. invoke copies its three arguments into a fresh instance and runs
 * invokeSuspend on it at once; invokeSuspend reads only those fields and the two final ones set by
 * the constructor. Stories or comments hidden by moderation are dropped, then stories whose
 * extracted id matches a pending workout's id are dropped. The workouts go first in the result,
 * followed by the remaining stories, with paging and loading state copied alongside.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.FilterModeratedStoriesUseCase;
import com.pelritor.activityfeed.domain.usecase.FilterPendingDuplicatesUseCase;
import com.pelritor.activityfeed.domain.usecase.GetActivityFeedUseCase;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

public final class ActivityFeedFilterFunction extends SuspendLambda implements Function4 {
    /**
     * Set by invoke on the per-call copy before invokeSuspend reads it; on the instance that
     * invoke is called on, these three stay null.
     */
    public StoryPage storyPage;
    public List workouts;
    public FeedParams feedParams;
    public final GetActivityFeedUseCase useCase;
    public final FeedType feedType;

    public ActivityFeedFilterFunction(GetActivityFeedUseCase useCase, FeedType feedType, Continuation continuation) {
        super(4, continuation);
        this.useCase = useCase;
        this.feedType = feedType;
    }

    @Override
    public final Object invoke(Object page, Object workoutEntries, Object params, Object continuation) {
        StoryPage storyPage = (StoryPage) page;
        List workouts = (List) workoutEntries;
        FeedParams feedParams = (FeedParams) params;
        // A new instance per call keeps the per-call fields of one invocation apart from any other
        // invocation of the same function object.
        ActivityFeedFilterFunction feedFilter = new ActivityFeedFilterFunction(this.useCase, this.feedType, (Continuation) continuation);
        feedFilter.storyPage = storyPage;
        feedFilter.workouts = workouts;
        feedFilter.feedParams = feedParams;
        return feedFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        StoryPage storyPage = this.storyPage;
        List workouts = this.workouts;
        FeedParams feedParams = this.feedParams;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);

        FeedType feedType = this.feedType;
        // A community feed shows no pending workouts: with an empty list nothing is prepended, and
        // the id set built below is empty, so the duplicate filter is skipped.
        if (feedType == FeedType.COMMUNITY) {
            workouts = CollectionsKt.emptyList();
        }

        GetActivityFeedUseCase useCase = this.useCase;
        FilterPendingDuplicatesUseCase duplicatesFilter = useCase.filterPendingDuplicates;
        FilterModeratedStoriesUseCase moderationFilter = useCase.filterModeratedStories;
        Iterable stories = storyPage.entries;
        HiddenStoryFilter hiddenFilter = moderationFilter.hiddenStoryFilter;

        stories.getClass();
        ArrayList filteredStories = new ArrayList<>();
        Iterator iterator = stories.iterator();

        // Drop stories and comments hidden by moderation.
        while (iterator.hasNext()) {
            Object element = iterator.next();
            StoryEntry entry = (StoryEntry) element;
            ActivityStoryImpl story = entry.story;
            // An entry with no story passes a null id; whether it is then kept depends on how
            // isStoryHidden treats null.
            if (!hiddenFilter.isStoryHidden(story != null ? story.getId() : null)) {
                String commentId = null;
                ActivityStory comment = entry.comment;
                if (comment != null) {
                    commentId = ((ActivityStoryImpl) comment).getId();
                }
                // An entry that has a story but no comment is checked with a null comment id.
                if (hiddenFilter.isCommentHidden(commentId)) {
                    continue;
                }
                filteredStories.add(element);
            }
        }

        // Collects the ids of pending workouts; entries without a workout, or whose reference has
        // a null id, add nothing.
        ArrayList workoutIds = new ArrayList<>();
        Iterator workoutIterator = workouts.iterator();
        while (workoutIterator.hasNext()) {
            Workout workout = ((StoryEntry) workoutIterator.next()).workout;
            String id;
            if (workout != null) {
                id = ((WorkoutImpl) workout).getRef().getId();
            } else {
                id = null;
            }
            if (id != null) {
                workoutIds.add(id);
            }
        }

        // Converting to a set merges repeated ids, so two pending entries for the same workout
        // count once.
        Collection workoutIdSet = (Collection) CollectionsKt.toSet(workoutIds);
        StoryIdExtractor idExtractor = StoryIdExtractor.INSTANCE;
        duplicatesFilter.getClass();
        workoutIdSet.getClass();
        // Drop stories that duplicate a pending workout.
        if (!workoutIdSet.isEmpty()) {
            // Example: pending ids {A, B}; a story whose extracted id is A is dropped, one with id
            // C is kept, and one with a null extracted id is always kept.
            HashSet idSet = CollectionsKt.toHashSet((Iterable) workoutIdSet);
            ArrayList remainingStories = new ArrayList<>();
            for (Object element : filteredStories) {
                String storyId = (String) idExtractor.invoke(element);
                if (storyId != null && idSet.contains(storyId)) {
                    continue;
                }
                remainingStories.add(element);
            }
            filteredStories = remainingStories;
        }

        Long nextTimestamp;
        // The has-more flag is true exactly when nextTimestamp is non-null, and in that case the
        // timestamp is passed on; otherwise 0 is passed.
        return new ActivityFeed(CollectionsKt.plus(workouts, filteredStories), storyPage.pageToken, (nextTimestamp = storyPage.nextTimestamp) != null,
                feedParams.isLoading, feedParams.isLoadingMore, feedParams.isRefreshing, feedParams.error,
                nextTimestamp != null ? nextTimestamp.longValue() : 0L, storyPage.isFromCache, storyPage.loadedAt);
    }
}
