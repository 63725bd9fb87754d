package unnamed;

import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads one user goal from a response body with the goals' Gson (AdapterFactory).
 */
public class UserGoalJsonParser implements EntityCallback<UserGoal> {

    @Override
    public Object parse(InputStream stream) {
        return AdapterFactory.create().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), UserGoalImpl.class);
    }
}
