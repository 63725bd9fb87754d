/*
 * Maps each point-of-interest category to Android string and drawable resource IDs, resolving the
 * strings through a Context on every call rather than caching them. Callers turn a category into a
 * server code with getCode, and turn a server code, or a Poi's code, back into a category with
 * getType, which scans the constants. Each constant here uses the five-argument constructor, and
 * all of them share the same prefix string resource.
 */
package com.velvadex.android.dal.poi;

import android.content.Context;

import com.velvadex.android.R;

public enum PoiType {

    LEASH(R.string.poi_leash,
        R.string.poi_prefix,
        R.string.poi_leash_code,
        R.drawable.poi_dgpk_marker,
        R.drawable.poi_dgpk_marker_carousel),
    POO(R.string.poi_dog_waste,
        R.string.poi_prefix,
        R.string.poi_dog_waste_code,
        R.drawable.poi_poo_marker,
        R.drawable.poi_poo_marker_carousel),
    DOG_RESTAURANT(R.string.poi_dog_restaurant,
        R.string.poi_prefix,
        R.string.poi_dog_restaurant_code,
        R.drawable.poi_dfrs_marker,
        R.drawable.poi_dfrs_marker_carousel),
    WATER(R.string.poi_water,
        R.string.poi_prefix,
        R.string.poi_water_code,
        R.drawable.poi_watr_marker,
        R.drawable.poi_watr_marker_carousel),
    RESTROOM(R.string.poi_restroom,
        R.string.poi_prefix,
        R.string.poi_restroom_code,
        R.drawable.poi_poty_marker,
        R.drawable.poi_poty_marker_carousel),
    PARKING(R.string.poi_parking,
        R.string.poi_prefix,
        R.string.poi_parking_code,
        R.drawable.poi_prk_marker,
        R.drawable.poi_prk_marker_carousel),
    TRAIL_HEAD(R.string.poi_trail_head,
        R.string.poi_prefix,
        R.string.poi_trail_head_code,
        R.drawable.poi_trlh_marker,
        R.drawable.poi_trlh_marker_carousel),
    PHONE(R.string.poi_phone,
        R.string.poi_prefix,
        R.string.poi_phone_code,
        R.drawable.poi_phn_marker,
        R.drawable.poi_phn_marker_carousel),
    MEDICAL(R.string.poi_medical,
        R.string.poi_prefix,
        R.string.poi_medical_code,
        R.drawable.poi_med_marker,
        R.drawable.poi_med_marker_carousel),
    BIKE_SHOP(R.string.poi_bike_shop,
        R.string.poi_prefix,
        R.string.poi_bike_shop_code,
        R.drawable.poi_bksh_marker,
        R.drawable.poi_bksh_marker_carousel),
    RUN_SHOP(R.string.poi_run_shop,
        R.string.poi_prefix,
        R.string.poi_run_shop_code,
        R.drawable.poi_rnsh_marker,
        R.drawable.poi_rnsh_marker_carousel);

    /**
     * These three hold string resource IDs, which are turned into text only when a getter receives
     * a Context.
     */
    private int prefix;
    private int name;
    private int code;
    /**
     * Drawable resource IDs, returned as they are without needing a Context.
     */
    private int markerResourceId;
    private int selectorResourceId;

    /**
     * Sets selectorResourceId to 0 for a constant with no carousel drawable; none of the constants
     * above use this form.
     */
    private PoiType(int name, int prefix, int code, int markerResourceId) {
        this(name, prefix, code, markerResourceId, 0);
    }

    private PoiType(int name, int prefix, int code, int markerResourceId, int selectorResourceId) {
        this.name = name;
        this.prefix = prefix;
        this.code = code;
        this.markerResourceId = markerResourceId;
        this.selectorResourceId = selectorResourceId;
    }

    /**
     * Joins the resolved prefix and name strings with a dot, so prefix text P and name text N give
     * "P.N"; it uses the display name, not the code.
     */
    public String getId(Context context) {
        return context.getString(prefix) + "." + context.getString(name);
    }

    public String getName(Context context) {
        return context.getString(name);
    }

    public String getPrefix(Context context) {
        return context.getString(prefix);
    }

    public String getCode(Context context) {
        return context.getString(code);
    }

    public int getMarkerResourceId() {
        return markerResourceId;
    }

    public int getSelectorResourceId() {
        return selectorResourceId;
    }

    /**
     * Linear search over values() in declaration order, comparing resolved code strings; the first
     * match wins, and a null or unmatched code ends in a RuntimeException instead of a null
     * result, so an unknown code from the server throws here.
     */
    public static PoiType getType(String code, Context context) {
        for (PoiType type : PoiType.values()) {
            if (type.getCode(context)
                    .equals(code)) {
                return type;
            }
        }

        throw new RuntimeException("Unknown PoiType");
    }

    /**
     * Delegates with the code stored on the Poi, so the same exception applies when that code
     * matches no constant.
     */
    public static PoiType getType(Poi poi, Context context) {
        return PoiType.getType(poi.getfCode(), context);
    }
}
