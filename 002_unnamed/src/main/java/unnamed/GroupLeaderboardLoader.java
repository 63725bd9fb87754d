/*
 * Narrows the generic g2 loader to GroupLeaderboard results and also declares r85. Lifecycle,
 * account scope, resource provider, callback and executor all pass straight to the superclass.
 */
package unnamed;

import com.ua.zenvenix.group.leaderboard.GroupLeaderboard;

import java.util.concurrent.ExecutorService;

public class GroupLeaderboardLoader extends g2<GroupLeaderboard> implements r85 {

    public GroupLeaderboardLoader(ta1 ownerLifecycle, ba1 accountScope, vc3<GroupLeaderboard> smartLoadingResourceProvider, ev3<GroupLeaderboard> callback, ExecutorService handler) {
        super(ownerLifecycle, accountScope, smartLoadingResourceProvider, callback, handler);
    }

}
