/*
 * Holds the string, drawable and layout resource IDs, plus two display flags, that configure a
 * privacy-level dialog and its coachmark variant, and passes them between Android components as a
 * Parcelable. Callers get a ready instance from createDefault or rebuild one from a Parcel through
 * CREATOR. writeToParcel and createFromParcel must walk the seventeen constructor values in the
 * same order, because the Parcel stores bare ints with no field names. equals, hashCode and
 * toString compare, hash and print all seventeen values, so two configs built from the same
 * resources behave as equal.
 */
package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import unnamed.R

/**
 * Only the two button background IDs may be null; every other value is required at construction.
 */
class PrivacyDialogConfig constructor(
    val cmTitleRes: Int,
    val cmBodyRes: Int,
    val publicLevelRes: Int,
    val publicLevelExplanationRes: Int,
    val friendsLevelRes: Int,
    val friendsLevelExplanationRes: Int,
    val privateLevelRes: Int,
    val privateLevelExplanationRes: Int,

    val cmPublicLevelRes: Int,
    val cmFriendsLevelRes: Int,
    val cmPrivateLevelRes: Int,
    val dialogBodyRes: Int,
    val cmIsShowingIcons: Boolean,

    private val isBoldExplanation: Boolean,

    @get:DrawableRes
    val cmEditPrivacyBtnBackgroundRes: Int?,

    @get:DrawableRes
    val cmContinueBtnBackgroundRes: Int?,

    @get:LayoutRes
    val cmLayoutRes: Int
): Parcelable {

    companion object Companion {

        /**
         * Builds a new instance on each call: icons shown, explanations not bold, and both ripple
         * drawables set, so neither nullable field is null in the default.
         */
        fun createDefault() =
            PrivacyDialogConfig(
                cmTitleRes = R.string.gym_workouts_privacy_coachmark_header,
                cmBodyRes = R.string.gym_workouts_privacy_coachmark_content_mfp,
                publicLevelRes = R.string.everyone,
                publicLevelExplanationRes = R.string.gym_workouts_privacy_everyone,
                friendsLevelRes = R.string.friends,
                friendsLevelExplanationRes = R.string.gym_workouts_privacy_friends_mfp,
                privateLevelRes = R.string.me_mfp,
                privateLevelExplanationRes = R.string.gym_workouts_privacy_me_mfp,
                cmPublicLevelRes = R.string.gym_workouts_privacy_coachmark_everyone_mfp,
                cmFriendsLevelRes = R.string.gym_workouts_privacy_coachmark_friends_mfp,
                cmPrivateLevelRes = R.string.gym_workouts_privacy_coachmark_me_mfp,
                dialogBodyRes = R.string.gym_workouts_privacy_content_mfp,
                cmIsShowingIcons = true,
                isBoldExplanation = false,
                cmEditPrivacyBtnBackgroundRes = R.drawable.coachmark_edit_ripple,
                cmContinueBtnBackgroundRes = R.drawable.coachmark_continue_ripple,
                cmLayoutRes = R.layout.gym_workouts_privacy_coachmark_dialog_mfp
            )

        @JvmField
        val CREATOR: Parcelable.Creator<PrivacyDialogConfig> = object : Parcelable.Creator<PrivacyDialogConfig> {

            override fun createFromParcel(source: Parcel): PrivacyDialogConfig {
                // Reads in exactly the order writeToParcel writes: twelve ints, two booleans
                // stored as 1/0 (any nonzero int reads as true), two flagged nullable ints, then
                // the layout ID. Reordering on one side only shifts every later value, so the
                // wrong resource IDs come back without any error.
                return PrivacyDialogConfig(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    // each nullable value is preceded by a presence flag
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readInt()
                )
            }

            // Returns a null-filled array that the framework fills when unparceling arrays of this
            // type.
            override fun newArray(size: Int): Array<PrivacyDialogConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero declares that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires the exact same runtime class, then compares field by field and stops at the first
     * mismatch; the nullable IDs compare by value, so two nulls are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as PrivacyDialogConfig

        if (cmTitleRes != other.cmTitleRes) return false
        if (cmBodyRes != other.cmBodyRes) return false
        if (publicLevelRes != other.publicLevelRes) return false
        if (publicLevelExplanationRes != other.publicLevelExplanationRes) return false
        if (friendsLevelRes != other.friendsLevelRes) return false
        if (friendsLevelExplanationRes != other.friendsLevelExplanationRes) return false
        if (privateLevelRes != other.privateLevelRes) return false
        if (privateLevelExplanationRes != other.privateLevelExplanationRes) return false
        if (cmPublicLevelRes != other.cmPublicLevelRes) return false
        if (cmFriendsLevelRes != other.cmFriendsLevelRes) return false
        if (cmPrivateLevelRes != other.cmPrivateLevelRes) return false
        if (dialogBodyRes != other.dialogBodyRes) return false
        if (cmIsShowingIcons != other.cmIsShowingIcons) return false
        if (isBoldExplanation != other.isBoldExplanation) return false
        if (cmEditPrivacyBtnBackgroundRes != other.cmEditPrivacyBtnBackgroundRes) return false
        if (cmContinueBtnBackgroundRes != other.cmContinueBtnBackgroundRes) return false
        return cmLayoutRes == other.cmLayoutRes
    }

    /**
     * Folds fields in the same order as equals, so equal configs always hash equally. For example,
     * after the second step result is 31 * cmTitleRes + cmBodyRes. Int overflow just wraps, null
     * backgrounds contribute 0, and booleans use Boolean.hashCode.
     */
    override fun hashCode(): Int {
        var result = cmTitleRes.hashCode()
        result = 31 * result + cmBodyRes.hashCode()
        result = 31 * result + publicLevelRes.hashCode()
        result = 31 * result + publicLevelExplanationRes.hashCode()
        result = 31 * result + friendsLevelRes.hashCode()
        result = 31 * result + friendsLevelExplanationRes.hashCode()
        result = 31 * result + privateLevelRes.hashCode()
        result = 31 * result + privateLevelExplanationRes.hashCode()
        result = 31 * result + cmPublicLevelRes.hashCode()
        result = 31 * result + cmFriendsLevelRes.hashCode()
        result = 31 * result + cmPrivateLevelRes.hashCode()
        result = 31 * result + dialogBodyRes.hashCode()
        result = 31 * result + cmIsShowingIcons.hashCode()
        result = 31 * result + isBoldExplanation.hashCode()
        result = 31 * result + (cmEditPrivacyBtnBackgroundRes?.hashCode() ?: 0)
        result = 31 * result + (cmContinueBtnBackgroundRes?.hashCode() ?: 0)
        result = 31 * result + cmLayoutRes.hashCode()
        return result
    }

    /**
     * Prints every field, including the private isBoldExplanation, as raw ints and booleans rather
     * than resource names.
     */
    override fun toString(): String {
        return "PrivacyDialogConfig(cmTitleRes=$cmTitleRes, cmBodyRes=$cmBodyRes, publicLevelRes=$publicLevelRes, publicLevelExplanationRes=$publicLevelExplanationRes, friendsLevelRes=$friendsLevelRes, friendsLevelExplanationRes=$friendsLevelExplanationRes, privateLevelRes=$privateLevelRes, privateLevelExplanationRes=$privateLevelExplanationRes, cmPublicLevelRes=$cmPublicLevelRes, cmFriendsLevelRes=$cmFriendsLevelRes, cmPrivateLevelRes=$cmPrivateLevelRes, dialogBodyRes=$dialogBodyRes, cmIsShowingIcons=$cmIsShowingIcons, isBoldExplanation=$isBoldExplanation, cmEditPrivacyBtnBackgroundRes=$cmEditPrivacyBtnBackgroundRes, cmContinueBtnBackgroundRes=$cmContinueBtnBackgroundRes, cmLayoutRes=$cmLayoutRes)"
    }

    /**
     * The write order here is the contract createFromParcel reads back; any field added or moved
     * must change both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cmTitleRes)
        parcel.writeInt(cmBodyRes)
        parcel.writeInt(publicLevelRes)
        parcel.writeInt(publicLevelExplanationRes)
        parcel.writeInt(friendsLevelRes)
        parcel.writeInt(friendsLevelExplanationRes)
        parcel.writeInt(privateLevelRes)
        parcel.writeInt(privateLevelExplanationRes)
        parcel.writeInt(cmPublicLevelRes)
        parcel.writeInt(cmFriendsLevelRes)
        parcel.writeInt(cmPrivateLevelRes)
        parcel.writeInt(dialogBodyRes)
        // Booleans go out as 1 or 0 because this format stores each value as a plain int.
        parcel.writeInt(if (cmIsShowingIcons) 1 else 0)
        parcel.writeInt(if (isBoldExplanation) 1 else 0)

        // A null is written as the single flag 0 and a value as flag 1 followed by the ID, so the
        // reader consumes one int or two. For example, null gives [0] and 42 gives [1, 42].
        if (cmEditPrivacyBtnBackgroundRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check above smart-casts this val to Int, so writeInt accepts it.
            parcel.writeInt(cmEditPrivacyBtnBackgroundRes)
        }

        if (cmContinueBtnBackgroundRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cmContinueBtnBackgroundRes)
        }

        // The layout ID comes last, after both flagged values, matching the final read in
        // createFromParcel.
        parcel.writeInt(cmLayoutRes)
    }
}
