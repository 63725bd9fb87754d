/*
 * Friendship repository built on ResourceRepository that also serves suggested friends and builds
 * new friendship objects. The constructor passes the mapper, store, cache, observer and executor
 * to the base class and checks that the user manager and the suggested-friends provider are
 * non-null. fetchSuggestedFriends delegates to the provider. createFriendship fills a new
 * FriendshipImpl with links to the target user and to the reference from the user manager, plus a
 * message, and returns it without storing it.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipImpl;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class FriendshipDataSource extends ResourceRepository<Friendship> implements FriendshipOperations {
    /**
     * Used only by createFriendship, which reads the sender reference from it.
     */
    private UserManager userManager;
    private SuggestedFriendsProvider suggestedFriendsManager;

    /**
     * The base class is built before the null checks run, so a null user manager or provider is
     * detected only after super has completed.
     */
    public FriendshipDataSource(final UserManager userManager,
                                final SuggestedFriendsProvider suggestedFriendsManager,
                                final ActivityStoryMapper mapper,
                                final ResourceStore store,
                                final ResourceDiskCache<Friendship> resourceConnector,
                                final ActivityStoryObserver<Friendship> observer,
                                final ExecutorService executor){
        super(mapper, store, resourceConnector, observer, executor);
        SdkInitializer.checkNotNull(userManager, "userManager");
        this.userManager = userManager;
        SdkInitializer.checkNotNull(suggestedFriendsManager, "suggestedFriendsManager");
        this.suggestedFriendsManager = suggestedFriendsManager;
    }

    /**
     * The provider is cast to com.ua.zenvenix.suggestedfriends.b, so any other
     * SuggestedFriendsProvider implementation fails here with ClassCastException.
     */
    public final EntityList fetchSuggestedFriends(EntityListRef friendRef){
        return ((com.ua.zenvenix.suggestedfriends.b) suggestedFriendsManager).m(friendRef);
    }

    /**
     * Each side is stored as a one-element list of Link, built from the reference's F0() value and
     * its id, under "to_user" and "from_user"; the message is set through G.
     */
    public final FriendshipImpl createFriendship(EntityRef user, String message) {
        final FriendshipImpl friendship = new FriendshipImpl();
        // The user manager is cast to com.ua.zenvenix.user.h, and its E() result supplies the
        // "from_user" side.
        final Reference from = ((com.ua.zenvenix.user.h) userManager).E();

        final ArrayList<Link> toList = new ArrayList<Link>();
        toList.add(new Link(user.F0(), user.getId()));
        friendship.s("to_user", toList);
        final ArrayList<Link> fromList = new ArrayList<Link>();
        fromList.add(new Link(from.F0(), from.getId()));
        friendship.s("from_user", fromList);
        friendship.G(message);
        return friendship;
    }
}
