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
    public final void writeJson(UserGoal object, com.google.gson.Gson gson, OutputStreamWriter writer) {
        gson.toJson(object, writer);
    }
}
