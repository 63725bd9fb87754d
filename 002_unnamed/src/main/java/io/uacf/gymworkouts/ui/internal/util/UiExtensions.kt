package io.uacf.gymworkouts.ui.internal.util

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle

/**
 * A null style leaves the view untouched; a null or non-positive font id resets the typeface to
 * null rather than keeping the current one.
 */
fun TextView.applyStyles(style: UacfTextStyle?) {
    if(style != null) {
        typeface = style.fontResId?.takeIf{ it > 0 }?.let{ resId -> ResourcesCompat.getFont(context, resId) }
        // Size is applied in raw pixels, so sizeInPixels must already be scaled for the display
        // density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.sizeInPixels.toFloat())
        setTextColor(ContextCompat.getColor(context, style.textColor))
        style.textAllCaps?.let{ allCaps -> this.isAllCaps = allCaps}
    }
}

fun EditText.applyStyles(style: UacfTextStyle?) {
    if(style != null) {
        typeface = style.fontResId?.takeIf{ it > 0 }?.let{ resId -> ResourcesCompat.getFont(context, resId) }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.sizeInPixels.toFloat())
        setTextColor(ContextCompat.getColor(context, style.textColor))
        style.textAllCaps?.let{ allCaps -> this.isAllCaps = allCaps}
    }
}

fun CardView.applyStyles(style: UacfTextStyle?) {
    if(style != null) {
        // A non-positive backgroundColor is read as "not set" and leaves the card's background
        // unchanged.
        style.backgroundColor.takeIf{ it > 0 }?.let { backgroundColor -> setBackgroundColor(ContextCompat.getColor(context, backgroundColor)) }
    }
}

fun ImageView.applyStyles(style: UacfTextStyle?) {
    if(style != null) {
        setImageResource(style.drawable)
    }
}

fun Button.applyStyles(style: UacfTextStyle?) {
    if(style != null) {
        typeface = style.fontResId?.takeIf{ it > 0 }?.let{ resId -> ResourcesCompat.getFont(context, resId) }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.sizeInPixels.toFloat())
        setTextColor(ContextCompat.getColor(context, style.textColor))
        style.backgroundColor.takeIf{ it > 0 }?.let{ backgroundColor -> setBackgroundColor(ContextCompat.getColor(context, backgroundColor)) }
        // Runs after the background color, so a positive drawable replaces any color set just
        // above.
        style.drawable.takeIf{ it > 0 }?.let{ drawable -> setBackgroundResource(drawable) }
        style.textAllCaps?.let{ allCaps -> this.isAllCaps = allCaps}
    }
}

/**
 * Helper function that sets the text color based on the main app's [UacfStyleProvider].
 * If null is passed in as the UacfStyleProvider or the type isn't found, this function
 * won't touch the buttons and have the default style of the dialog.
 *
 * @param uacfStyleProvider the main app's style provider
 * @param customHandler an optional function for direct manipulation of the buttons
 * @param buttonIds iterator of the buttons being styled
 * @param dialog the builders dialog, needs to be called in an onShowListener
 */
private fun applyDialogButtonColors(uacfStyleProvider: UacfStyleProvider?, customHandler: ((AlertDialog) -> Unit)?, dialog: AlertDialog, buttonIds: IntArray, it: DialogInterface) {
    // Buttons listed in buttonIds are skipped here and get the accent color below instead; the
    // others get the default button color. Disabled buttons show the medium gray.
    uacfStyleProvider?.let{ uacfStyleProvider ->
    uacfStyleProvider.getTextStyle(UacfTextStyle.TextStyleKind.DIALOG_DEFAULT_BUTTON)?.let { textStyle ->
        val textColor = textStyle.textColor
        val textColorStateList: ColorStateList = UiUtils.buildEnabledDisabledColorStateList(
                ContextCompat.getColor(dialog.context, textColor),
                ContextCompat.getColor(dialog.context, R.color.ua_medium_gray))

        // The cast fails if the dialog has no negative button, so every button type not listed in
        // buttonIds must exist on the dialog.
        if(!buttonIds.contains(DialogInterface.BUTTON_NEGATIVE)) {
            (dialog.getButton(DialogInterface.BUTTON_NEGATIVE) as Button)
                    .setTextColor(textColorStateList)
        }

        if(!buttonIds.contains(DialogInterface.BUTTON_NEUTRAL)) {
            (dialog.getButton(DialogInterface.BUTTON_NEUTRAL) as Button)
                    .setTextColor(textColorStateList)
        }

        if(!buttonIds.contains(DialogInterface.BUTTON_POSITIVE)) {
            (dialog.getButton(DialogInterface.BUTTON_POSITIVE) as Button)
                    .setTextColor(textColorStateList)
        }
    }

        // custom buttons, predefined index by type
    uacfStyleProvider.getTextStyle(UacfTextStyle.TextStyleKind.DIALOG_ACCENT_BUTTON)?.let{ textStyle ->
        val textColor = textStyle.textColor

        // With no ids passed, the accent style is looked up but nothing is colored.
        if(buttonIds.isNotEmpty()){
            val textColorStateList: ColorStateList = UiUtils.buildEnabledDisabledColorStateList(
                    ContextCompat.getColor(dialog.context, textColor),
                    ContextCompat.getColor(dialog.context, R.color.ua_medium_gray))

            buttonIds.forEach {
                (dialog.getButton(it) as Button)
                        .setTextColor(textColorStateList)
            }
        }
    }
    }
    // Runs even when the provider or styles are null, and after the coloring, so the handler can
    // override any color set above.
    customHandler?.invoke(dialog)
}

/**
 * Helper builder for AlertDialog. Calls [applyDialogButtonColors] in an onShowListener.
 *
 * @param dialog the builders dialog
 * @param uacfStyleProvider the main app's style provider
 * @param customHandler an optional function for direct manipulation of the buttons
 * @param buttonIds arg array of buttons being styled
 * @return dialog the input dialog for readability
 */
fun configureDialogButtons(dialog: AlertDialog, uacfStyleProvider: UacfStyleProvider?, customHandler: ((AlertDialog) -> Unit)? = null, vararg buttonIds: Int): AlertDialog {
    // Buttons only exist once the dialog is shown, so the coloring must wait for the show event.
    // This replaces any show listener set earlier.
    dialog.setOnShowListener {
        applyDialogButtonColors(uacfStyleProvider, customHandler, dialog, buttonIds, it)
    }
    return dialog
}

/**
 * Helper function for setting the color of the text cursor aka "caret".  Takes in a resource that
 * references a drawable asset.
 *
 */
fun EditText.setTextCursorColor(value: Int){
    // Reads a private framework field by reflection; value must be a drawable resource id.
    try {
        val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
        field.isAccessible = true
        field.set(this, value)
    } catch (e: NoSuchFieldException) {
        // Field not available on this platform version; leave the default cursor.
    }
}
