package com.ua.zenvenix.group.leaderboard;

import com.ua.zenvenix.aggregate.Aggregate;

/**
 * A group's leaderboard: an aggregate of its members' values.
 */
public interface GroupLeaderboard extends Aggregate {
}
