/*
 * Parses a User from an input stream. The stream is wrapped in a JsonStreamReader and handed to
 * the held gson object's c method with SdkInternalWrapper as the target. SdkInternalWrapper.toUser
 * then turns that wrapper into the result.
 */
package unnamed;

import com.ua.zenvenix.user.User;

import java.io.InputStream;
import java.io.InputStreamReader;

public class UserDeserializer implements EntityCallback<User> {

    private com.google.gson.a gson;

    public UserDeserializer(com.google.gson.a gson) {
        this.gson = gson;
    }

    @Override
    public final Object parse(InputStream inputStream) {
        // InputStreamReader without a charset uses the platform default charset.
        SdkInternalWrapper wrapper = (SdkInternalWrapper) gson.c(new JsonStreamReader(new InputStreamReader(inputStream)), SdkInternalWrapper.class);
        return SdkInternalWrapper.toUser(wrapper);
    }

}
