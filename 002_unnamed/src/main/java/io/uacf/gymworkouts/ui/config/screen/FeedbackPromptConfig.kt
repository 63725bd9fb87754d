/*
 * Holds optional style overrides for a feedback prompt's contact-us button and title, applies them
 * to Android views, and carries them through a Parcel. A null field means the view property is
 * left unchanged. writeToParcel and ParcelCreator must handle the five fields in the same order,
 * each led by a presence int, or reads shift onto the wrong field.
 */
package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import unnamed.ParcelFieldWriter
import unnamed.R

data class FeedbackPromptConfig(
    private val contactUsBtnBackgroundDrawable: Int?,
    private val contactUsBtnBackgroundColor: Int?,
    private val contactUsBtnTextAllCaps: Boolean?,
    private val contactUsBtnTextStyle: UacfTextStyle?,
    private val titleAllCaps: Boolean?
) : Parcelable {

  /**
   * Color is applied before drawable, so when both are set the drawable resource replaces the
   * solid color as the background.
   */
  fun applyContactUsButtonStyle(button: Button) {
    if (contactUsBtnTextAllCaps != null) {
      button.isAllCaps = contactUsBtnTextAllCaps
    }

    if (contactUsBtnBackgroundColor != null) {
      button.setBackgroundColor(button.context.resources.getColor(contactUsBtnBackgroundColor))
    }

    if (contactUsBtnBackgroundDrawable != null) {
      button.setBackgroundResource(contactUsBtnBackgroundDrawable)
    }

    // Only the style's textColor and fontResId are used here; a null fontResId keeps the button's
    // current typeface.
    if (contactUsBtnTextStyle != null) {
      button.setTextColor(
          ContextCompat.getColor(button.context, contactUsBtnTextStyle.textColor))
      contactUsBtnTextStyle.fontResId?.let {
        button.typeface = ResourcesCompat.getFont(button.context, it)
      }
    }
  }

  fun applyTitleStyle(view: TextView) {
    if (titleAllCaps != null) {
      view.isAllCaps = titleAllCaps
    }
  }

  override fun describeContents(): Int = 0

  // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (contactUsBtnBackgroundDrawable == null) {
      dest.writeInt(0)
    } else {
      ParcelFieldWriter.writeField(dest, 1, contactUsBtnBackgroundDrawable)
    }

    if (contactUsBtnBackgroundColor == null) {
      dest.writeInt(0)
    } else {
      ParcelFieldWriter.writeField(dest, 1, contactUsBtnBackgroundColor)
    }

    // A Boolean takes two ints, a presence flag and then its value: false is written as 1, 0 and
    // true as 1, 1.
    if (contactUsBtnTextAllCaps == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (contactUsBtnTextAllCaps) 1 else 0)
    }

    if (contactUsBtnTextStyle == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      contactUsBtnTextStyle.writeToParcel(dest, flags)
    }

    // titleAllCaps is the last field, so the early return after its null flag ends the record with
    // nothing following.
    if (titleAllCaps == null) {
      dest.writeInt(0)
      return
    }
    dest.writeInt(1)
    dest.writeInt(if (titleAllCaps) 1 else 0)
  }

  class ParcelCreator : Parcelable.Creator<FeedbackPromptConfig> {
    /**
     * Named arguments are evaluated in source order, so the flag/value pairs are read in write
     * order; a flag of 0 gives null without reading a value.
     */
    override fun createFromParcel(parcel: Parcel): FeedbackPromptConfig = FeedbackPromptConfig(
      contactUsBtnBackgroundDrawable = if (parcel.readInt() == 0) null else parcel.readInt(),
      contactUsBtnBackgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
      contactUsBtnTextAllCaps = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      contactUsBtnTextStyle = if (parcel.readInt() == 0) null else UacfTextStyle.CREATOR.createFromParcel(parcel),
      titleAllCaps = if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

    override fun newArray(size: Int): Array<FeedbackPromptConfig?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField @SuppressWarnings("unused")
    val CREATOR: Parcelable.Creator<FeedbackPromptConfig> = ParcelCreator()

    /**
     * No drawable is set, so the transparent color remains the button background, and all-caps is
     * turned off for both the button and the title.
     */
    fun createDefault(): FeedbackPromptConfig {
      return FeedbackPromptConfig(
          contactUsBtnBackgroundDrawable = null,
          contactUsBtnTextAllCaps = false,
          contactUsBtnBackgroundColor = R.color.transparent,
          contactUsBtnTextStyle = UacfTextStyle(
              textColor = R.color.mfp_button_bg,
              fontResId = R.font.barlow_semi_bold,
              backgroundColor = R.color.transparent,
              sizeInPixels = 14),
          titleAllCaps = false)
    }
  }
}
