package com.ua.zenvenix.group.leaderboard;

import java.util.concurrent.ExecutorService;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityStoryObserver;
import unnamed.GroupLeaderboardManager;
import unnamed.ResourceRepository;

/**
 * The group leaderboards of the web API; the app's callers ask nothing of it yet (GroupLeaderboardManager declares
 * no member), so it is the repository over the leaderboard store alone.
 */
public class GroupLeaderboardManagerImpl extends ResourceRepository<GroupLeaderboard> implements GroupLeaderboardManager {

    public GroupLeaderboardManagerImpl(ActivityStoryMapper activityStoryMapper,
                                       ActivityStoryObserver<GroupLeaderboard> remoteEntityStore,
                                       ExecutorService executor) {
        super(activityStoryMapper, null, null, remoteEntityStore, executor);
    }
}
