/*
 * Holds three final arrays, each initialised empty, and compares instances by array contents.
 * equals requires the same runtime class and element-wise equal uris, ids and timestamps. hashCode
 * mixes the same three arrays, so equal bundles hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class UriBundle
{
    public final int[] ids = new int[0];
    public final Uri[] uris = new Uri[0];
    public final long[] timestamps = new long[0];

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        obj = (UriBundle)obj;
        if(Arrays.equals(uris, ((UriBundle) (obj)).uris))
        {
            if(Arrays.equals(ids, ((UriBundle) (obj)).ids))
            {
                if(Arrays.equals(timestamps, ((UriBundle) (obj)).timestamps))
                    return true;
                else
                    return false;
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // With all three arrays empty, each Arrays.hashCode is 1, giving ((1 - 31) * 31 + 1) * 31
        // + 1 = -28798.
        return ((Arrays.hashCode(uris) + -31) * 31 + Arrays.hashCode(ids)) * 31 + Arrays.hashCode(timestamps);
    }

    public UriBundle()
    {
    }
}
