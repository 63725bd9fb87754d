/*
 * Keeps a list of photo records, each a uuid, a url and a location, stored as one string under the
 * "photoInfo" key of UserInfo. addPhotoToPhotoInfo reads that string, appends one record and
 * writes the whole string back. getPhotoInfo parses the string into objects, and resetPhotoInfo
 * overwrites it with an empty string.
 */
package com.velvadex.android.api.data;

import android.location.Location;

import com.velvadex.android.common.Utils;
import com.velvadex.android.storage.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfo
{
    private static final String PHOTOINFO_KEY = "photoInfo";
    /**
     * Records are joined by ">>>" and the fields within a record by "<<<". Neither contains a
     * regex metacharacter, so String.split matches them literally; two photos are stored as
     * "u1<<<url1<<<loc1>>>u2<<<url2<<<loc2".
     */
    private static final String PHOTOINFO_LIST_DELIMITER = ">>>";
    private static final String PHOTOINFO_DELIMITER = "<<<";

    public String uuid;
    public String url;
    public Location location;

    public PhotoInfo(String uuid, String url, Location location)
    {
        this.uuid = uuid;
        this.url = url;
        this.location = location;
    }

    public static void addPhotoToPhotoInfo(PhotoInfo pi)
    {
        String photoInfoStr = UserInfo.getUserInfoDataString(PHOTOINFO_KEY);
        if (Utils.isEmpty(photoInfoStr))
        {
            photoInfoStr = photoInfoToStr(pi);
        }
        else
        {
            photoInfoStr += PHOTOINFO_LIST_DELIMITER + photoInfoToStr(pi);
        }
        UserInfo.setUserInfoDataString(PHOTOINFO_KEY, photoInfoStr);
    }

    public static List<PhotoInfo> getPhotoInfo()
    {
        return getPhotoInfosFromPhotoInfoStr(getPhotoInfoStr());
    }

    public static void resetPhotoInfo()
    {
        UserInfo.setUserInfoDataString(PHOTOINFO_KEY, "");
    }

    private static String photoInfoToStr(PhotoInfo pi)
    {
        return pi.uuid + PHOTOINFO_DELIMITER + pi.url + PHOTOINFO_DELIMITER + Utils.locationToString(pi.location);
    }

    private static PhotoInfo strToPhotoInfo(String piStr)
    {
        String[] strLatLot = piStr.split(PHOTOINFO_DELIMITER);
        // Expects the three fields written by photoInfoToStr, in uuid, url, location order;
        // Utils.locationFromString turns the location text back into a Location.
        PhotoInfo pi = new PhotoInfo(strLatLot[0], strLatLot[1], Utils.locationFromString(strLatLot[2]));
        return pi;
    }

    private static ArrayList<PhotoInfo> getPhotoInfosFromPhotoInfoStr(String photoInfosStr)
    {
        ArrayList<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();

        // When Utils.isEmpty reports the stored string as empty, an empty list is returned without
        // any parsing.
        if (!Utils.isEmpty(photoInfosStr))
        {
            String[] strPhotoInfos = photoInfosStr.split(PHOTOINFO_LIST_DELIMITER);
            for (String strPhotoInfo : strPhotoInfos)
            {
                photoInfos.add(strToPhotoInfo(strPhotoInfo));
            }
        }

        return photoInfos;
    }

    private static String getPhotoInfoStr()
    {
        return UserInfo.getUserInfoDataString(PHOTOINFO_KEY);
    }

}
