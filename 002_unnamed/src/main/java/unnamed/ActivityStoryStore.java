/*
 * Serves activity stories, including comment and like replies, on top of ResourceRepository: reads
 * go through getResource and getEntityList, writes through create, delete and the patch task built
 * by ActivityStoryRequest. The async methods hand a Callable to the inherited executor and report
 * either a result or an error through a callback, while the Sync and plain methods run on the
 * caller's thread and throw ActivityTypeException. Privacy and attachment edits change a copy of
 * the story and then patch that copy.
 */
package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;
import com.ua.zenvenix.activitystory.ActivityStoryList;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.activitystory.ActivityStoryActor;
import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitystory.Attachments;
import com.ua.zenvenix.activitystory.PhotoAttachment;
import com.ua.zenvenix.activitystory.SocialSettings;
import com.ua.zenvenix.activitystory.object.ActivityStoryCommentObjectImpl;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ActivityStoryStore extends ResourceRepository<ActivityStory> implements ActivityStoryManager {

    private static final int ATTEMPTS_THRESHOLD = 12;

    protected final CheckinManager checkinManager;
    protected final WorkoutManager2 workoutManager;
    /**
     * Holds the same object passed to the superclass as activityStoryObserver; here it builds the
     * patch tasks.
     */
    private final ActivityStoryRequest activityStoryRequest;
    /**
     * Read only by deleteLike, to find the signed-in user's own like.
     */
    private final UserManager userManager;

    public ActivityStoryStore(CheckinManager checkinManager,
                       WorkoutManager2 workoutManager,
                       UserManager userManager,
                       ProfilePhotoManager profilePhotoManager,
                       ActivityStoryMapper activityStoryMapper,
                       ResourceStore resourceStore,
                       ResourceDiskCache<ActivityStory> activityStoryResourceRepository,
                       ActivityStoryRequest activityStoryObserver,
                       ExecutorService executorService) {

        // The superclass receives the cache settings, caches, network store and executor. The
        // check-in and workout managers are kept here as protected fields for subclasses.
        super(activityStoryMapper, resourceStore, activityStoryResourceRepository, activityStoryObserver, executorService);

        this.checkinManager = checkinManager;
        this.workoutManager = workoutManager;
        this.activityStoryRequest = activityStoryObserver;
        this.userManager = userManager;
    }

    @Override
    public void fetchActivityStoryList(EntityListRef<ActivityStory> ref, Function2<? super ActivityStoryList, ? super Throwable, Unit> callback) {
        // If getEntityList returns another list type, the cast fails inside the Callable, and run
        // delivers the ClassCastException to the callback.
        run(callback, () -> (ActivityStoryList) getEntityList(ref));
    }

    @Override
    public void fetchActivityStory(EntityRef<?> ref, Function2<? super ActivityStory, ? super Throwable, Unit> callback) {
        run(callback, () -> getResource(ref));
    }

    @Override
    public void updateActivityStory(ActivityStoryImpl story, Function2<? super ActivityStory, ? super Throwable, Unit> callback) {
        // The patch task is built now on the caller's thread; only its call runs later on the
        // executor.
        run(callback, activityStoryRequest.createPatchTask(story));
    }

    @Override
    public ActivityStory getActivityStory(EntityRef<?> ref) throws ActivityTypeException {
        return getResource(ref);
    }

    @Override
    public void deleteActivityStory(EntityRef<?> ref) throws ActivityTypeException {
        delete(ref);
    }

    @Override
    public ActivityStory createCommentSync(String text, EntityRef<?> ref, Attachments attachments, SocialSettings sharing) throws ActivityTypeException {
        // A null ref gives a reply with a null parent id instead of a NullPointerException.
        ActivityStoryImpl comment = ActivityStoryImpl.newReply(ActivityStoryVerb.COMMENT, ref == null ? null : ref.getId(),
                new ActivityStoryCommentObjectImpl(text), sharing);
        // With null attachments, setAttachments is never called; otherwise each attachment is
        // copied by index into a new list.
        if (attachments != null) {
            List<Attachment> list = new ArrayList<>();
            for (int i = 0; i < attachments.getCount(); i++) {
                list.add(attachments.getAttachment(i));
            }
            comment.setAttachments(list);
        }
        return create(comment);
    }

    @Override
    public void createComment(String text, EntityRef<ActivityStory> ref, RecurringPlanCallback<ActivityStory> callback) {
        // The async variants always pass null attachments and null sharing settings.
        runCreate(callback, () -> createCommentSync(text, ref, null, null));
    }

    @Override
    public ActivityStory createLikeSync(EntityRef<?> ref, SocialSettings sharing) throws ActivityTypeException {
        return create(ActivityStoryImpl.newReply(ActivityStoryVerb.LIKE, ref == null ? null : ref.getId(), null, sharing));
    }

    @Override
    public void createLike(EntityRef<ActivityStory> ref, RecurringPlanCallback<ActivityStory> callback) {
        runCreate(callback, () -> createLikeSync(ref, null));
    }

    @Override
    public EntityRef<ActivityStory> deleteLike(ActivityStory story) throws ActivityTypeException {
        // Returns null, without a network call, when the story is not an ActivityStoryImpl or no
        // user is signed in.
        if (!(story instanceof ActivityStoryImpl) || userManager.getCurrentUserRef() == null) {
            return null;
        }
        String userId = userManager.getCurrentUserRef().getId();
        // The likes list is fetched, and the first like whose actor id equals the user's id is
        // deleted and its ref returned; later matches stay. No match returns null.
        EntityList<ActivityStory> likes = getEntityList(((ActivityStoryImpl) story).getLikesListRef());
        for (ActivityStory like : likes.getAll()) {
            ActivityStoryActor actor = ((ActivityStoryImpl) like).getActor();
            if (actor != null && userId != null && userId.equals(actor.getId())) {
                EntityRef<ActivityStory> likeRef = like.getRef();
                delete(likeRef);
                return likeRef;
            }
        }
        return null;
    }

    @Override
    public ActivityStory updateStoryPrivacy(ActivityStory story, Privacy.PrivacyLevel level) throws ActivityTypeException {
        // The privacy link is set on the copy, not on the story passed in, and the patched result
        // is returned.
        ActivityStoryImpl updated = ((ActivityStoryImpl) story).copy();
        updated.setLink("privacy", PrivacyHelper.toLink(level.id));
        return patchStory(updated);
    }

    @Override
    public void removeAttachment(EntityRef<?> ref, Attachment attachment) throws ActivityTypeException {
        ActivityStoryImpl story = ((ActivityStoryImpl) getResource(ref)).copy();
        // Only the first matching attachment is removed, followed by one patch; with no match
        // nothing is patched and no error is raised.
        for (int i = 0; i < story.getAttachmentCount(); i++) {
            Attachment each = story.getAttachment(i);
            // A parceled copy is not the same object, so photos also match by their URL.
            if (each.equals(attachment) || (each instanceof PhotoAttachment && attachment instanceof PhotoAttachment
                    && ((PhotoAttachment) each).getUrl() != null && ((PhotoAttachment) each).getUrl().equals(((PhotoAttachment) attachment).getUrl()))) {
                story.removeAttachment(i);
                patchStory(story);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private ActivityStory patchStory(ActivityStoryImpl story) throws ActivityTypeException {
        // Runs the patch on the caller's thread; ActivityTypeException passes through unchanged
        // and any other Exception is wrapped, so callers see one checked type.
        try {
            return ((Callable<ActivityStory>) activityStoryRequest.createPatchTask(story)).call();
        } catch (ActivityTypeException e) {
            throw e;
        } catch (Exception e) {
            throw new ActivityTypeException(e);
        }
    }

    /**
     * Unlike run, the callback may be null, in which case both result and error are dropped. Any
     * exception other than ActivityTypeException reaches the callback wrapped in one.
     */
    private void runCreate(RecurringPlanCallback<ActivityStory> callback, Callable<ActivityStory> request) {
        executor.execute(() -> {
            ActivityStory result;
            try {
                result = request.call();
            } catch (ActivityTypeException e) {
                if (callback != null) {
                    callback.onCreated(null, e);
                }
                return;
            } catch (Exception e) {
                if (callback != null) {
                    callback.onCreated(null, new ActivityTypeException(e));
                }
                return;
            }
            // The success call sits outside the try, so an exception thrown by the callback itself
            // is not reported back to it as a failed create.
            if (callback != null) {
                callback.onCreated(result, null);
            }
        });
    }

    /**
     * The callback must not be null. Any Throwable, Errors included, arrives as (null, t); success
     * arrives as (result, null). Because the success call sits outside the try, the callback is
     * never called twice.
     */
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
