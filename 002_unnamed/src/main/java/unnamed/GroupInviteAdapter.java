package unnamed;

import com.ua.zenvenix.group.invite.GroupInvite;
import com.ua.zenvenix.net.json.GsonFactory;

/**
 * Gson adapter for group invites.
 */
public class GroupInviteAdapter extends JsonModelAdapter<GroupInvite> {
    public GroupInviteAdapter() {
        super(GsonFactory.createGson());
    }

    @Override
    public final Object deserialize(com.google.gson.a reader, JsonSource context) {
        return (GroupInvite) reader.c(context, GroupInvite.class);
    }
}
