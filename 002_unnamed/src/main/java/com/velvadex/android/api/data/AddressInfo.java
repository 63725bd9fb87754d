/*
 * Holds a four-part address and converts it to and from one string, with the fields joined by "!"
 * in the order country, city, state, zipcode. serialize writes the format that the String
 * constructor and deserialize read back, and isFilled reports whether all four parts are present.
 */
package com.velvadex.android.api.data;

import com.velvadex.android.common.Utils;

public class AddressInfo
{
    public String country = "";
    public String city = "";
    public String state = "";
    public String zipcode = "";

    public AddressInfo()
    {
    }

    public AddressInfo(String serialized)
    {
        deserialize(this, serialized);
    }

    /**
     * Fields past the parts the string contains keep their current values; for example,
     * "US!Boston" sets only country and city.
     */
    private static void deserialize(AddressInfo addr, String serialized)
    {
        // A negative limit keeps trailing empty parts, so "US!!!" yields four elements and the
        // other fields are cleared rather than keeping their prior values.
        String[] split = serialized.split("!", -1);

        if (split.length >= 1)
        {
            addr.country = split[0];
        }
        if (split.length >= 2)
        {
            addr.city = split[1];
        }
        if (split.length >= 3)
        {
            addr.state = split[2];
        }
        if (split.length >= 4)
        {
            addr.zipcode = split[3];
        }
    }

    @Override
    public String toString()
    {
        return serialize();
    }

    /**
     * Always emits exactly three separators, and a null field becomes an empty slot, so a null
     * state gives "US!Boston!!12345".
     */
    public String serialize()
    {
        StringBuilder sb = new StringBuilder();
        if (country != null)
        {
            sb.append(country);
        }
        sb.append("!");
        if (city != null)
        {
            sb.append(city);
        }
        sb.append("!");
        if (state != null)
        {
            sb.append(state);
        }
        sb.append("!");
        if (zipcode != null)
        {
            sb.append(zipcode);
        }
        return sb.toString();
    }

    public void deserialize(String serialized)
    {
        deserialize(this, serialized);
    }

    /**
     * True only when none of the four fields counts as empty under Utils.isEmpty.
     */
    public boolean isFilled()
    {
        boolean filled = !Utils.isEmpty(country) && !Utils.isEmpty(city) && !Utils.isEmpty(state) && !Utils.isEmpty(zipcode);
        return filled;
    }
}
