/*
 * Parses a GroupLeaderboard from JSON with a Gson built by the group API factory; parseReader
 * reads the whole object in one fromJson call using the Gson it is given.
 */
package unnamed;

import com.ua.zenvenix.group.leaderboard.GroupLeaderboard;
import com.ua.zenvenix.net.json.ApiGsonFactory;

public class GroupLeaderboardAdapter2 extends JsonModelAdapter<GroupLeaderboard> {

    public GroupLeaderboardAdapter2() {
        super(ApiGsonFactory.createGroupGson());
    }

    @Override
    public final GroupLeaderboard parseReader(com.google.gson.Gson gson, com.google.gson.stream.JsonReader json) {
        return gson.fromJson(json, GroupLeaderboard.class);
    }
}
