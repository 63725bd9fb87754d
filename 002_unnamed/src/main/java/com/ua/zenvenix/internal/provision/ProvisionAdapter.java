/*
 * Gson TypeAdapter for provisioning data that is asymmetric: write emits only the device fields
 * device_uuid and advertised_name, while read takes client credentials and user details from one
 * flat JSON object. read collects the user_* values into a UserLinkImpl and the client_* values
 * into a ProvisionImpl, then attaches the link to the entity. Each recognised name is checked with
 * hasToken, so a value of the wrong type is skipped rather than parsed.
 */
package com.ua.zenvenix.internal.provision;

import com.google.gson.TypeAdapter;
import com.ua.zenvenix.internal.userlink.UserLinkImpl;
import com.ua.zenvenix.user.Gender;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ProvisionAdapter extends TypeAdapter
{
    /**
     * Helper function confirms that the next token in the reader
     * matches the expected token type. If not, the next value is
     * skipped unless the next token is of type 4 or 5.
     * @param expected the expected token type
     * @param in the reader to check
     * @return true if the next token and the expected one are
     * equal, otherwise false.
     */
    public static boolean hasToken(JsonToken expected, JsonReader in) throws IOException
    {
        // Peeking does not consume anything, so when the type matches, the caller still reads the
        // value itself.
        JsonToken next = in.peek();
        if (next == expected) return true;
        // NAME and END_OBJECT are not values and must not be skipped. In read this call always
        // comes right after nextName, so the token is a value; on a mismatch it is consumed,
        // leaving the reader at the next name.
        if ( next != JsonToken.NAME 
             && next != JsonToken.END_OBJECT)
        {
            in.skipValue();
        }
        return false;
    }
    
    /** {@inheritDoc} */
    @Override
    public final Object read(JsonReader in) throws IOException
    {
        // A fresh UserLinkImpl is made even when no user field is present, so the returned entity
        // never has a null userLink.
        ProvisionImpl entity = new ProvisionImpl();
        UserLinkImpl userLink = new UserLinkImpl();

        in.beginObject();
        while (in.hasNext())
        {
            JsonToken next = in.peek();
            if (next == JsonToken.NAME)
            {
                String name = in.nextName();
                if (name.equals("client_id"))
                {
                    // A string field that arrives as another type, including JSON null, is skipped
                    // and keeps its default of null.
                    if (hasToken(JsonToken.STRING, in))
                    {
                        entity.clientId = in.nextString();
                    }
                }
                else if (name.equals("client_access_token"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        entity.clientAccessToken = in.nextString();
                    }
                }
                else if (name.equals("client_secret"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        entity.clientSecret = in.nextString();
                    }
                }
                else if (name.equals("user_id"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        userLink.setUserId(in.nextString());
                    }
                }
                else if (name.equals("user_name"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        userLink.setUserName(in.nextString());
                    }
                }
                else if (name.equals("user_height"))
                {
                    // Unlike the string fields, height is explicitly set to null when the value is
                    // not a number: a quoted "180" is skipped and gives null, not 180.
                    if (hasToken(JsonToken.NUMBER, in))
                    {
                        userLink.setUserHeight(in.nextDouble());
                    }
                    else
                    {
                        userLink.setUserHeight(null);
                    }
                }
                else if (name.equals("user_access_token"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        userLink.setUserAccessToken(in.nextString());
                    }
                }
                else if (name.equals("user_refresh_token"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        userLink.setUserRefreshToken(in.nextString());
                    }
                }
                else if (name.equals("data_path_id"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        userLink.setDataPathId(in.nextString());
                    }
                }
                else if (name.equals("user_weight"))
                {
                    // Same rule as user_height: only a JSON number sets the weight, and anything
                    // else sets null.
                    if (hasToken(JsonToken.NUMBER, in))
                    {
                        userLink.setUserWeight(in.nextDouble());
                    }
                    else
                    {
                        userLink.setUserWeight(null);
                    }
                }
                else if (name.equals("user_birthdate"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        userLink.setUserBirthDate(in.nextString());
                    }
                }
                else if (name.equals("user_gender"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        // Only the exact strings "M" and "F" map to a gender; "m", "male" or any
                        // other value does not call setGender.
                        String gender = in.nextString();
                        if (gender != null)
                        {
                            if (gender.equals("M"))
                            {
                                userLink.setGender(Gender.MALE);                                
                            }
                            else if (gender.equals("F"))
                            {
                                userLink.setGender(Gender.FEMALE);                                
                            }
                        }
                    }
                }
                else if (name.equals("user_first_name"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        userLink.setUserFirstName(in.nextString());
                    }
                }
                else if (name.equals("user_last_name"))
                {
                    if (hasToken(JsonToken.STRING, in))
                    {
                        userLink.setUserLastName(in.nextString());
                    }
                }
                else if (name.equals("user_token_expires_in"))
                {
                    // nextLong accepts only numbers that fit a long exactly, so 3600 is stored as
                    // 3600. A value of 3600.5, or one beyond the long range, throws
                    // NumberFormatException and the expiry becomes null. A non-number value is
                    // skipped, and setUserAccessTokenExpires is not called.
                    if (hasToken(JsonToken.NUMBER, in))
                    {
                        try
                        {
                            userLink.setUserAccessTokenExpires(in.nextLong());
                        }
                        catch (NumberFormatException e)
                        {
                            userLink.setUserAccessTokenExpires(null);
                        }
                    }
                }
                else if (name.equals("client_token_expires_in"))
                {
                    if (hasToken(JsonToken.NUMBER, in))
                    {
                        try
                        {
                            // Same parsing as user_token_expires_in, but stored on the entity
                            // rather than on the user link.
                            entity.clientAccessTokenExpires = in.nextLong();
                        }
                        catch (NumberFormatException e)
                        {
                            entity.clientAccessTokenExpires = null;
                        }
                    }
                }
            }
            else
            {
                // Reached for the value of an unrecognised name: the chain above reads the name
                // but not its value, so the next pass lands here and skips it. For {"scope": "x"},
                // the name is read, then "x" is skipped.
                in.skipValue();
            }
        }
        in.endObject();

        entity.userLink = userLink;
        return entity;
    }

    /** {@inheritDoc} */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException
    {
        // A value that is not a ProvisionImpl fails the casts with ClassCastException.
        Provision entity = (Provision) value;

        out.beginObject();

        out.name("device_uuid");
        out.value(((ProvisionImpl) entity).devUuid);

        String advertisingName = ((ProvisionImpl) entity).advertisingName;
        // advertised_name is left out for both null and the empty string, so "" and an absent name
        // produce the same JSON.
        if (advertisingName != null && !advertisingName.isEmpty())
        {
            out.name("advertised_name");
            out.value(advertisingName);
        }

        out.endObject();
    }
}
