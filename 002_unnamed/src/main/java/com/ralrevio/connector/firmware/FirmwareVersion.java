/*
 * Describes one firmware release read from a JSON array and turns it into a download URL and a
 * local file path. fromJson builds an immutable instance per array element, skips elements that
 * fail to parse, and returns the list sorted by ascending version. findRecommendedVersion and
 * findVersion then search such a collection. The version string is normalized once in the
 * constructor, so the URL, the local file name, the sort and findVersion all see the shortened
 * form. getDownloadFile needs an Android Context for the app's data directory and returns null
 * rather than a path that escapes it.
 */
package com.ralrevio.connector.firmware;

import android.content.Context;

import com.ralrevio.common.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Container for info about one version firmware
 */
public class FirmwareVersion {
    private static Logger log = new Logger("FirmwareVersion");

    /**
     * Selects the file extension, .bin or .WFFirmware, used alike by getDownloadUrl and
     * getDownloadFile.
     */
    public enum FirmwareFileType {
        BIN, WFFIRMWARE
    };

    private final String name;
    private final String directory;
    private final String vendor;
    private final String version;
    private final String comment;
    /**
     * Comes from firmware_current_version and is false when that key is absent;
     * findRecommendedVersion picks the first instance with it set.
     */
    private final boolean currentVersion;
    private final boolean betaVersion;

    /**
     * Complete download URL without the extension; getDownloadUrl appends .bin or .WFFirmware to
     * it.
     */
    private final String downloadUrlBase;

    private FirmwareVersion(String firmware_name,
                            String firmware_directory,
                            String firmware_vendor,
                            String firmware_version,
                            String firmware_comment,
                            boolean firmware_current_version,
                            boolean firmware_beta_version,
                            String firmware_password) {
        // Trimming here keeps stray spaces in the JSON values out of both the URL and the local
        // path.
        this.name = firmware_name.trim();
        this.directory = firmware_directory.trim();
        this.vendor = firmware_vendor.trim();
        this.version = normalizeVersion(firmware_version);
        this.comment = firmware_comment.trim();
        this.currentVersion = firmware_current_version;
        this.betaVersion = firmware_beta_version;

        StringBuilder downloadUrlBuilder = new StringBuilder();

        // Layout is host prefix, then directory/name_vendor.version; e.g. directory fw, name X,
        // vendor Y and version 2.3.4 end the base in fw/X_Y.2.3.4.
        downloadUrlBuilder.append("http://update.firmware.example/");
        downloadUrlBuilder.append(directory).append("/");
        downloadUrlBuilder.append(name).append("_");
        downloadUrlBuilder.append(vendor).append(".");
        downloadUrlBuilder.append(version);

        downloadUrlBase = downloadUrlBuilder.toString();
    }

    // ---------------------------------------------------------------------
    // Getters
    // ---------------------------------------------------------------------

    public String getComment() {
        return comment;
    }

    public String getDirectory() {
        return directory;
    }

    /**
     * Get the local file for the firmware of the given type, inside the app's data directory.
     * 
     * @param context
     * @return file, or null if the resulting path would lie outside the app's data directory
     */
    public File getDownloadFile(Context context, FirmwareFileType type) {
        StringBuilder filename = new StringBuilder();

        // Mirrors the URL layout below the data directory: dataDir/directory/name_vendor.version
        // plus the extension.
        String dataDir = context.getApplicationInfo().dataDir;
        filename.append(dataDir).append("/");
        filename.append(directory).append("/");
        filename.append(name).append("_");
        filename.append(vendor).append(".");
        filename.append(version);

        switch (type) {
            case BIN:
                filename.append(".bin");
                break;
            case WFFIRMWARE:
                filename.append(".WFFirmware");
                break;
            default:
                throw new AssertionError("Unexpected enum constant " + type);
        }

        File file = new File(filename.toString());
        // A directory, name or vendor containing '..' segments could resolve outside dataDir; the
        // canonical check catches that, logs it and the method returns null.
        if (!isInsideDirectory(new File(dataDir), file)) {
            log.e("getDownloadFile path outside data directory", filename.toString());
            return null;
        }
        return file;
    }

    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Canonical paths resolve '..' and symbolic links; appending the separator keeps a
            // sibling such as /data/app2 from matching base /data/app, and the base directory
            // itself does not count as inside.
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            // When either path cannot be resolved the file is treated as outside, so
            // getDownloadFile returns null.
            return false;
        }
    }

    /**
     * Get url to firmware file.
     * 
     * @return url
     */
    public String getDownloadUrl(FirmwareFileType type) {
        switch (type) {
            case BIN:
                return downloadUrlBase + ".bin";
            case WFFIRMWARE:
                return downloadUrlBase + ".WFFirmware";
            default:
                throw new AssertionError("Unexpected enum constant " + type);
        }
    }

    public String getName() {
        return name;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersion() {
        return version;
    }

    private static String normalizeVersion(String firmware_version) {
        String[] components = firmware_version.split("\\.");
        // if we have four elements, trim the first one
        if (components.length == 4) {
            String version = components[1] + "." + components[2] + "." + components[3];
            return version;
        } else {
            return firmware_version;
        }
    }

    public boolean isBetaVersion() {
        return betaVersion;
    }

    public boolean isCurrentVersion() {
        return currentVersion;
    }

    @Override
    public String toString() {
        return "FirmwareVersion [mName=" + name + ", mDirectory=" + directory + ", mVendor=" + vendor
                       + ", mVersion=" + version + ", mComment=" + comment + ", mIsCurrentVersion="
                       + currentVersion + ", mIsBetaVersion=" + betaVersion + "]";
    }

    // ---------------------------------------------------------------------
    // Statics
    // ---------------------------------------------------------------------

    public static FirmwareVersion findRecommendedVersion(Collection<FirmwareVersion> versions) {
        // Returns the first flagged entry in iteration order, which on a list from fromJson is the
        // lowest flagged version; null when none is flagged or the collection is empty.
        for (FirmwareVersion firmwareVersion : versions) {
            if (firmwareVersion.isCurrentVersion()) {
                return firmwareVersion;
            }
        }
        return null;
    }

    public static List<FirmwareVersion> fromJson(String json) {
        // Drops trailing commas before a closing brace or bracket so lenient input parses, e.g.
        // [{"a":1,},] becomes [{"a":1}] after both replacements.
        json = json.replaceAll(",\\s*?\\}", "\\}");
        json = json.replaceAll(",\\s*?\\]", "\\]");
        Collection<FirmwareVersion> versions = null;
        try {
            JSONArray arr = new JSONArray(json);

            versions = new ArrayList<FirmwareVersion>();
            for (int i = 0; i < arr.length(); i++) {
                try {
                    // A failure in one element, such as a missing required string key, is logged
                    // below and only that element is left out of the result.
                    JSONObject obj = arr.getJSONObject(i);

                    String firmware_name = obj.getString("firmware_name");
                    String firmware_directory = obj.getString("firmware_directory");
                    String firmware_vendor = obj.getString("firmware_vendor");
                    String firmware_version = obj.getString("firmware_version");
                    String firmware_comment = obj.getString("firmware_comment");
                    // Both flags are optional and default to false; the password is optional and
                    // null when absent.
                    boolean firmware_current_version = obj.has("firmware_current_version") ? obj
                                                                                                    .getBoolean("firmware_current_version")
                                                               : false;
                    boolean firmware_beta_version = obj.has("firmware_beta_version") ? obj
                                                                                               .getBoolean("firmware_beta_version")
                                                            : false;
                    String firmware_password = obj.has("firmware_password") ? obj.getString("firmware_password")
                                                       : null;

                    versions.add(new FirmwareVersion(firmware_name, firmware_directory, firmware_vendor,
                                                            firmware_version, firmware_comment,
                                                            firmware_current_version,
                                                            firmware_beta_version, firmware_password));
                } catch (JSONException e) {
                    log.e("fromJson failed to parse JSON element", e.getMessage());
                    e.printStackTrace();
                }
            }
            // Sorted by version string (numeric comparison of dot-separated components)
            List<FirmwareVersion> versionList = (List<FirmwareVersion>) versions;
            // Sorts ascending by version; components compare as numbers, so 2.10.0 follows 2.9.1
            // although it would precede it as text.
            Collections.sort(versionList, new Comparator<Object>() {
                public int compare(Object a, Object b) {
                    return compareVersions((FirmwareVersion) a, (FirmwareVersion) b);
                }

                public int compareVersions(FirmwareVersion a, FirmwareVersion b) {
                    String[] ap = a.getVersion().split("\\.");
                    String[] bp = b.getVersion().split("\\.");
                    for (int i = 0; i < Math.min(ap.length, bp.length); i++) {
                        int c;
                        try {
                            // If either component is not a valid long, that component falls back
                            // to plain string order, e.g. 2a against 10 compare as text.
                            long x = Long.parseLong(ap[i]);
                            long y = Long.parseLong(bp[i]);
                            c = x < y ? -1 : (x > y ? 1 : 0);
                        } catch (NumberFormatException e) {
                            c = ap[i].compareTo(bp[i]);
                        }
                        if (c != 0) {
                            return c;
                        }
                    }
                    // All shared components equal: the shorter version sorts first, so 1.2
                    // precedes 1.2.1, and equal lengths give 0.
                    return ap.length - bp.length;
                }
            });
            return versionList;
        } catch (JSONException e) {
            log.e("fromJson failed to parse JSON array", e.getMessage());
            e.printStackTrace();
            // A top-level parse failure yields null, not an empty list; a valid but empty array
            // yields an empty list.
            return null;
        }
    }

    public static FirmwareVersion findVersion(String firmwareVersionStr, Collection<FirmwareVersion> versions) {
        for (FirmwareVersion firmwareVersion : versions) {
            if (firmwareVersion.getVersion().equals(firmwareVersionStr)) {
                return firmwareVersion;
            }
        }
        return null;
    }

}
