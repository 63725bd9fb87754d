package com.velvadex.android.activity.challenge.groupchallengecreate.model;

import android.content.Context;

import com.velvadex.android.R;

/**
 * Whether a challenge runs one time or recurs.
 */
public enum Recurrence {
    /**
     * The ordinal of each constant is what gets parcelled in ChallengeModel, so keep the
     * declaration order stable.
     */
    ONE_TIME (R.string.one_time, "One Time"),
    RECURRING(R.string.recurring_label, "Recurring");

    private int resourceId;
    private String eventLabel;

    Recurrence(int id, String resourceLabel){
        resourceId = id;
        eventLabel = resourceLabel;
    }

    /**
     * @return {@code String} description of the Recurrence.
     */
    public String getString(Context context){
        return  context.getString(resourceId);
    }

    public String getEventLabel() {
        return this.eventLabel;
    }

    /**
     * @param message Used to retrieve the type of Recurrence from its display text.
     * @return {@code Recurrence} the recurrence type desired.
     */
    public static Recurrence getType(Context context, String message){
        // Matches against localized display text; an unknown message returns null.
        for(Recurrence t : Recurrence.values()){
            if (t.getString(context).equals(message))
                return t;
        }
        return null;
    }

    public static Recurrence getType(int enumAsInt){
        // Uses the ordinal directly, so an out-of-range value throws.
        return values()[enumAsInt];
    }

    /**
     * Generates an array of the display strings of all enum values.
     * @return {@code String[]} of all enum values.
     */
    public static String[] getAllValues(Context context) {
        String[] list = new String[values().length];
        for(int i = 0; i < list.length; i++)
            list[i] = values()[i].getString(context);
        return list;
    }
}
