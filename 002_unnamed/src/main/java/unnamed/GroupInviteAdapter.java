/*
 * Turns JSON into GroupInvite objects using the Gson from ApiGsonFactory.createGroupGson, which is
 * passed to the JsonModelAdapter base class.
 */
package unnamed;

import com.ua.zenvenix.group.invite.GroupInvite;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

public class GroupInviteAdapter extends JsonModelAdapter<GroupInvite> {
    public GroupInviteAdapter() {
        super(ApiGsonFactory.createGroupGson());
    }

    @Override
    public final GroupInvite parseReader(Gson gson, JsonReader reader) {
        // The class literal drives Gson's reflective binding, so the fields read are those
        // declared on GroupInvite.
        return gson.fromJson(reader, GroupInvite.class);
    }
}
