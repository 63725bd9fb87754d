/*
 * Gson stream adapter that builds a UserLinkImpl from a JSON object of user fields, and writes a
 * UserLink back as a JSON object of client fields. read walks the object key by key. Before
 * reading each value it calls isTokenOfTypeOrSkip to check the value's type, and it skips any
 * value whose key it does not know. write reads UserLinkImpl's package-level fields directly, so
 * its cast fails with ClassCastException for any other object.
 */
package com.ua.zenvenix.internal.userlink;

import com.google.gson.TypeAdapter;
import com.ua.zenvenix.user.Gender;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class UserLinkAdapter extends TypeAdapter {

    /**
     * Get the next type, and check if it is the type that the caller is
     * expecting.  If the type is a null token then do not match,
     * but consume the token as to continue to parse the stream.  If the token
     * does not match the expected token type it will be skipped.
     *
     * @param type the expected type
     * @return true if the next type matches the expected type; false otherwise
     */
    public static boolean isTokenOfTypeOrSkip(JsonToken type, JsonReader reader) throws IOException {
        // Peeking leaves the token in place, so on a match the caller still reads the value itself
        // with nextString, nextDouble or nextLong.
        JsonToken tokenType = reader.peek();
        if (tokenType == type) {
            return true;
        }
        // Consume the token in the stream as to not fail future calls.
        if (tokenType != JsonToken.NAME && tokenType != JsonToken.END_OBJECT) {
            reader.skipValue();
        }
        return false;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A new impl is made on each call; fields whose keys are absent from the JSON keep their
        // default of null.
        UserLinkImpl impl = new UserLinkImpl();
        reader.beginObject();
        // Each pass consumes one key and its value. Every recognised key ends with continue, so
        // control never reaches the skipValue at the bottom, which would otherwise consume the
        // next key.
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NAME) {
                String nextName = reader.nextName();
                if (nextName.equals("user_id")) {
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        impl.setUserId(reader.nextString());
                    }
                    continue;
                } else if (nextName.equals("user_name")) {
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        impl.setUserName(reader.nextString());
                    }
                    continue;
                } else if (nextName.equals("user_height")) {
                    // Only a numeric height is stored; any other token, including JSON null, is
                    // skipped and the height is set to null, so "user_height": "180" leaves
                    // userHeight null.
                    if (isTokenOfTypeOrSkip(JsonToken.NUMBER, reader)) {
                        impl.setUserHeight(reader.nextDouble());
                    } else {
                        // Match the users stored height if it is null.
                        impl.setUserHeight(null);
                    }
                    continue;
                } else if (nextName.equals("user_access_token")) {
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        impl.setUserAccessToken(reader.nextString());
                    }
                    continue;
                } else if (nextName.equals("user_refresh_token")) {
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        impl.setUserRefreshToken(reader.nextString());
                    }
                    continue;
                } else if (nextName.equals("data_path_id")) {
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        impl.setDataPathId(reader.nextString());
                    }
                    continue;
                } else if (nextName.equals("user_weight")) {
                    // Same rule as height: a string or null weight is skipped and stored as null.
                    if (isTokenOfTypeOrSkip(JsonToken.NUMBER, reader)) {
                        impl.setUserWeight(reader.nextDouble());
                    } else {
                        // Match the users stored weight if it is null.
                        impl.setUserWeight(null);
                    }
                    continue;
                } else if (nextName.equals("user_birthdate")) {
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        impl.setUserBirthDate(reader.nextString());
                    }
                    continue;
                } else if (nextName.equals("user_gender")) {
                    // Only "M" and "F" map to a Gender; any other string, such as "X", leaves
                    // gender unset.
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        String nextGender = reader.nextString();

                        if (nextGender == null) continue;

                        if (nextGender.equals("M")) {
                            impl.setGender(Gender.MALE);
                        } else if (nextGender.equals("F")) {
                            impl.setGender(Gender.FEMALE);
                        }
                    }
                    continue;
                } else if (nextName.equals("user_first_name")) {
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        impl.setUserFirstName(reader.nextString());
                    }
                    continue;
                } else if (nextName.equals("user_last_name")) {
                    if (isTokenOfTypeOrSkip(JsonToken.STRING, reader)) {
                        impl.setUserLastName(reader.nextString());
                    }
                    continue;
                } else if (nextName.equals("user_token_expires_in")) {
                    // nextLong throws NumberFormatException for a number that is not a whole long,
                    // such as 3600.5, and the expiry is then cleared; 3600 is stored as 3600L.
                    if (isTokenOfTypeOrSkip(JsonToken.NUMBER, reader)) {
                        try {
                            impl.setUserAccessTokenExpires(reader.nextLong());
                        } catch (NumberFormatException exception) {
                            // Clear the expiry if it is not a valid number.
                            impl.setUserAccessTokenExpires(null);
                        }
                    }
                    continue;
                }
            }
            // Reached for unrecognised keys; the value is skipped so the next hasNext sees the
            // following key or the object's end.
            reader.skipValue();
        }
        return impl;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        // The casts to UserLinkImpl below are needed because the client fields have no getters on
        // the interface.
        UserLink entity = (UserLink) object;
        writer.beginObject();

        writer.name("client_id");
        writer.value(((UserLinkImpl) entity).clientId);

        writer.name("client_access_token");
        writer.value(((UserLinkImpl) entity).client_access_token);

        // advertised_name is emitted only when set and non-empty, so a null or "" name produces an
        // object with just the two client keys.
        String advertisedName = ((UserLinkImpl) entity).advertisingName;
        if (advertisedName != null
                && !advertisedName.isEmpty()) {
            writer.name("advertised_name");
            writer.value(advertisedName);
        }

        writer.endObject();
    }

}
