package unnamed;

import com.ua.zenvenix.internal.usergoal.UserGoal;

import java.io.OutputStreamWriter;

/**
 * Uses the shared Gson; anything but a UserGoal fails the cast.
 */
public class UserGoalJsonWriter extends JsonBodyWriter<UserGoal> {
    public UserGoalJsonWriter() {
        super(GsonProvider.getGson());
    }

    @Override
    public final void writeJson(Object object, com.google.gson.a gson, OutputStreamWriter writer) {
        gson.n((UserGoal) object, writer);
    }
}
