package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.group.user.GroupUser;

/**
 * The SDK's group member manager: joins users to groups, lists and removes the memberships.
 */
public interface GroupUserManager {

    Cancelable create(GroupUser groupUser, RecurringPlanCallback<GroupUser> callback);

    void delete(EntityRef<GroupUser> ref) throws ActivityTypeException;

    Cancelable fetch(EntityListRef<GroupUser> ref, TosFetchCallback<EntityList<GroupUser>> callback);
}
