package unnamed;

import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.internal.BaseEntity;

/**
 * POJO holding a list of users and their total count.
 */
public class UserSearchResponse extends BaseEntity {

    public static final String KEY_USERS = "user";

    @SerializedName("total_count")
    public Integer totalUserCount;

    /**
     * Users are listed under KEY_USERS inside "_embedded". totalUserCount is boxed and stays null
     * when absent.
     */
    @SerializedName("_embedded")
    public Map<String, ArrayList<UserRecord>> users;
}
