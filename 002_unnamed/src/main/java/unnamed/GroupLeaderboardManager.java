package unnamed;

/**
 * The SDK's group leaderboard manager (the challenge repository holds it; it calls none of its members yet).
 */
public interface GroupLeaderboardManager {
}
