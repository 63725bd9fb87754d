package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.group.invite.GroupInvite;

/**
 * The SDK's group invite manager: lists a group's invites and sends new ones.
 */
public interface GroupInviteManager {

    EntityList<GroupInvite> fetch(EntityListRef<GroupInvite> ref) throws ActivityTypeException;

    Cancelable patch(GroupInvite groupInvite, RecurringPlanCallback<EntityList<GroupInvite>> callback);
}
