/*
 * Describes how one piece of text is drawn (colors, font, drawable, size in pixels, all-caps) and
 * parcels it as a fixed run of ints. Plain fields are written as single ints, with 0 as the
 * default. fontResId and textAllCaps carry a presence flag so that null survives the round trip.
 * The CREATOR reads the ints back in the same order. UacfStyleProvider embeds these records in its
 * own parcel, keyed by TextStyleKind names.
 */
package io.uacf.gymworkouts.ui.config.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import unnamed.ParcelFieldWriter

public data class UacfTextStyle(
    val backgroundColor: Int = 0,
    @FontRes val fontResId: Int? = null,
    val textColor: Int = 0,
    @DrawableRes val drawable: Int = 0,
    @Dimension val sizeInPixels: Int = 0,
    val textAllCaps: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel layout: backgroundColor, optional fontResId, textColor,
     * drawable, sizeInPixels, optional textAllCaps.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(backgroundColor)
        // Null writes a lone 0. Otherwise the creator expects a nonzero flag followed by the font
        // id as the next int, so what writeFlagged writes must match that layout.
        fontResId?.let { fontResIdNonNull ->
            ParcelFieldWriter.writeFlagged(dest, 1, fontResIdNonNull)
        } ?: dest.writeInt(0)
        dest.writeInt(textColor)
        dest.writeInt(drawable)
        dest.writeInt(sizeInPixels)
        // A three-state boolean stored in two ints: null writes 0; true writes 1, 1; false writes
        // 1, 0, which reads back as false rather than null.
        textAllCaps?.let { allCaps ->
            dest.writeInt(1)
            dest.writeInt(if (allCaps) 1 else 0)
        } ?: dest.writeInt(0)
    }

    /**
     * UacfStyleProvider parcels these by name through valueOf. A constant's name is therefore part
     * of the parcel format, while its position in the list is not.
     */
    public enum class TextStyleKind {
        //Dialog
        DIALOG_DEFAULT_BUTTON,
        DIALOG_ACCENT_BUTTON,

        //ActivitySearch
        TOOLBAR,
        EXPANDED_TOOLBAR,
        ACTIVITY_SEARCH_CANCEL,
        ACTIVITY_SEARCH_ADD_BUTTON,
        ACTIVITY_SECTION_HEADER,
        ACTIVITY_SECTION_HEADER_RESULTS,
        ACTIVITY_CELL_TITLE,
        ACTIVITY_CELL_SUBTITLE,

        //RoutineInfo
        ROUTINE_INFO_VIEW_NAME,
        ROUTINE_INFO_VIEW_DESCRIPTION,

        //Routine Exercise Instructions
        ROUTINE_EXERCISE_INSTRUCTION,

        //Routine List
        ROUTINE_LIST_ROUTINE_NAME,
        ROUTINE_LIST_ROUTINE_SUBTITLE,
        ROUTINE_LIST_ROUTINE_STAT,
        ROUTINE_LIST_ROUTINE_STAT_LABEL,
        ROUTINE_LIST_BUILD_BUTTON,

        //Routine Details
        ROUTINE_DETAILS_ROUTINE_NAME,
        ROUTINE_DETAILS_ROUTINE_DESCRIPTION,
        ROUTINE_DETAILS_STAT_REPETITION_NUMERICAL_LABEL,
        ROUTINE_DETAILS_STAT_LABEL,
        ROUTINE_DETAILS_STAT_HINT_LABEL,
        ROUTINE_DETAILS_STAT,
        ROUTINE_DETAILS_STAT_ENTRY,
        ROUTINE_DETAILS_ADD_SET_BUTTON,
        ROUTINE_DETAILS_EMPTY_STATE_HEADER,
        ROUTINE_DETAILS_EMPTY_STATE_SUBHEADER,
        ROUTINE_DETAILS_EXERCISE_HEADER,
        ROUTINE_DETAILS_ADD_EXERCISE,
        ROUTINE_DETAILS_LOG_WORKOUT,
        ROUTINE_DETAILS_DELETE_SET,
        ROUTINE_DETAILS_SHOW_MORE_EXPAND_MORE_ICON,
        ROUTINE_DETAILS_SHOW_MORE_EXPAND_LESS_ICON,

        //Modify Stats
        MODIFY_STATS_ITEM,
        MODIFY_STATS_HEADER,
        ROUTINES_FEEDBACK_TITLE,
        ROUTINES_FEEDBACK_BODY,
        GYM_WORKOUTS_TABS_TAB_TITLE,

        //Brand Routines
        BRAND_ROUTINES_COLLECTION_HEADER,
        BRAND_ROUTINES_COLLECTION_SUMMARY,
        BRAND_ROUTINES_CARD_STATS,
        BRAND_ROUTINES_CARD_HEADER,
        BRAND_ROUTINES_CARD_SUMMARY,
        BRAND_ROUTINES_CTA_TITLE,
        BRAND_ROUTINES_CTA_BODY,
        BRAND_ROUTINES_CTA_BUTTON,
        BRAND_ROUTINES_PREMIUM_EXERCISES_HEADER,

        // Coach Mark
        COACHMARK_EDIT_PRIVACY_BTN,
        COACHMARK_CONTINUE_BTN,

        //Privacy Settings
        PRIVACY_DIALOG_OPTIONS_TITLE,
        PRIVACY_DIALOG_OPTIONS_DESCRIPTION,

        // Plan Routine Screen
        PLAN_ROUTINE_NAME,
        PLAN_SECTION_TITLE,
        PLAN_ROUTINE_ACTIVITY_TITLE,
        PLAN_ROUTINE_ACTIVITY_INSTRUCTIONS,
        PLAN_ROUTINE_OVERVIEW,

        //Modify Duration Screen
        MODIFY_DURATION_HEADER,
        MODIFY_DURATION_SUBHEADER,
        MODIFY_DURATION_ROW_TEXT,
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UacfTextStyle> = object : Parcelable.Creator<UacfTextStyle> {
            // Kotlin evaluates constructor arguments left to right, so each readInt consumes the
            // fields in exactly the order writeToParcel wrote them. Adding a field needs the same
            // position on both sides.
            override fun createFromParcel(`in`: Parcel): UacfTextStyle {
                // Nullable fields are stored as a presence flag followed by the value
                return UacfTextStyle(
                    `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    if (`in`.readInt() != 0) `in`.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<UacfTextStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
