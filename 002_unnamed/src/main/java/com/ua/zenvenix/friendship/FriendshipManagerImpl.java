/*
 * Friendship operations on top of the generic ResourceRepository. Listing, creating, accepting and
 * deleting go through the repository; accepting is a patch that sets the status to ACTIVE.
 * Suggested friends come from a separate network store. newFriendshipRequest only builds an
 * unsaved FriendshipImpl that links the current user to the friend, and createFriendship then
 * sends it. Each callback form submits the blocking call to the executor and passes the result or
 * the caught ActivityTypeException to the callback on that worker thread. It returns a Cancelable
 * that cancels the task with interruption.
 */
package com.ua.zenvenix.friendship;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.suggestedfriends.SuggestedFriends;
import com.ua.zenvenix.suggestedfriends.SuggestedFriendsNetworkStore;
import com.ua.zenvenix.user.User;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityStoryObserver;
import unnamed.ActivityTypeException;
import unnamed.Cancelable;
import unnamed.DeleteCallback;
import unnamed.FriendshipManager;
import unnamed.FriendshipStatus;
import unnamed.RecurringPlanCallback;
import unnamed.ResourceRepository;

/**
 * Lists the user's friendships, asks users for new ones, accepts and deletes them; the suggested friends come from
 * their own store. The callback forms run on the executor.
 */
public class FriendshipManagerImpl extends ResourceRepository<Friendship> implements FriendshipManager {

    private final UserManager userManager;
    private final SuggestedFriendsNetworkStore suggestedFriendsStore;

    public FriendshipManagerImpl(UserManager userManager,
                                 SuggestedFriendsNetworkStore suggestedFriendsStore,
                                 ActivityStoryMapper activityStoryMapper,
                                 ActivityStoryObserver<Friendship> remoteEntityStore,
                                 ExecutorService executor) {
        super(activityStoryMapper, null, null, remoteEntityStore, executor);
        this.userManager = userManager;
        this.suggestedFriendsStore = suggestedFriendsStore;
    }

    @Override
    public EntityList<Friendship> fetchFriendshipList(EntityListRef<Friendship> ref) throws ActivityTypeException {
        return getEntityList(ref);
    }

    /**
     * Builds the request locally and does not send it: from the current user to the user, with the message.
     */
    @Override
    public Friendship newFriendshipRequest(EntityRef<User> friendReference, String message) {
        FriendshipImpl friendship = new FriendshipImpl();
        // If friendReference or the current user ref is null, the link lines below throw
        // NullPointerException.
        EntityRef<User> from = userManager.getCurrentUserRef();
        // Each link takes the ref's href and id, which getToUser and getFromUserEntityRef later
        // read back into refs.
        friendship.setLink("to_user", new Link(friendReference.getHref(), friendReference.getId()));
        friendship.setLink("from_user", new Link(from.getHref(), from.getId()));
        friendship.setMessage(message);
        return friendship;
    }

    @Override
    public Friendship createFriendship(Friendship friendship) throws ActivityTypeException {
        return create(friendship);
    }

    @Override
    public EntityList<SuggestedFriends> fetchSuggestedFriends(EntityListRef<SuggestedFriends> ref) throws ActivityTypeException {
        return suggestedFriendsStore.fetchPage(ref);
    }

    @Override
    public Cancelable acceptFriendship(Friendship friendship, SaveCallback<Friendship> callback) {
        // A new object that carries only the ACTIVE status forms the patch body; the given
        // friendship supplies only its ref.
        final FriendshipImpl accepted = new FriendshipImpl();
        accepted.setStatus(FriendshipStatus.ACTIVE);
        final Future<?> future = executor.submit(() -> {
            Friendship saved = null;
            ActivityTypeException error = null;
            // Only ActivityTypeException is caught. Any other exception leaves the task, and the
            // callback is then never called.
            try {
                saved = patch(friendship.getRef(), accepted);
            } catch (ActivityTypeException e) {
                error = e;
            }
            // Runs on the executor's thread with either the saved friendship and a null error, or
            // null and the error.
            callback.onSaved(saved, error);
        });
        // Cancelling before the task starts skips the callback. Once the task runs, cancel(true)
        // only interrupts the thread, and the callback may still be called.
        return () -> future.cancel(true);
    }

    @Override
    public Cancelable deleteFriendship(Reference ref, DeleteCallback<Reference> callback) {
        final Future<?> future = executor.submit(() -> {
            ActivityTypeException error = null;
            try {
                // Either way the callback gets the same ref back, with the error or with null.
                delete(ref);
            } catch (ActivityTypeException e) {
                error = e;
            }
            callback.onDeleted(ref, error);
        });
        return () -> future.cancel(true);
    }

    @Override
    public Cancelable createFriendship(Friendship friendship, RecurringPlanCallback<Friendship> callback) {
        final Future<?> future = executor.submit(() -> {
            Friendship created = null;
            ActivityTypeException error = null;
            try {
                // The same call as the synchronous createFriendship, moved onto the executor.
                created = create(friendship);
            } catch (ActivityTypeException e) {
                error = e;
            }
            callback.onCreated(created, error);
        });
        return () -> future.cancel(true);
    }
}
