package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.usergoal.UserGoal;

import java.io.OutputStreamWriter;

/**
 * Uses the goals' Gson (AdapterFactory, whose dates and periods the goal parsers read back).
 */
public class UserGoalJsonWriter extends JsonBodyWriter<UserGoal> {
    public UserGoalJsonWriter() {
        super(AdapterFactory.create());
    }

    @Override
    public final void writeJson(UserGoal object, Gson gson, OutputStreamWriter writer) {
        gson.toJson(object, UserGoal.class, writer);
    }
}
