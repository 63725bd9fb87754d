package unnamed;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.group.Group;

/**
 * The SDK's group manager: reads, creates and saves the web API's groups (a friend challenge is a group).
 */
public interface GroupManager {

    Group get(EntityRef<Group> ref) throws ActivityTypeException;

    Group update(Group group) throws ActivityTypeException;

    Cancelable create(Group group, RecurringPlanCallback<Group> callback);
}
