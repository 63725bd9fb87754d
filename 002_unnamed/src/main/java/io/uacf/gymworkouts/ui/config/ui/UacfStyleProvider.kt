/*
 * Holds optional screen-level styles and a map of text styles keyed by TextStyleKind, and makes
 * them an Android Parcelable. writeToParcel and StyleProviderCreator.createFromParcel must stay in
 * lockstep. Each nullable style is written as a presence int followed by that style's own parcel
 * data. The text-style map follows as a count, then name/style pairs.
 */
package io.uacf.gymworkouts.ui.config.ui

import android.os.Parcel
import android.os.Parcelable
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle.TextStyleKind

public data class UacfStyleProvider(
    val appBarStyle: UacfAppBarStyle? = null,
    val statusBarStyle: UacfStatusBarStyle? = null,
    val backgroundStyle: UacfBackgroundStyle? = null,
    val buttonStyle: UacfButtonStyle? = null,
    val editCursorStyle: UacfEditTextCursorStyle? = null,
    val textStyles: MutableMap<TextStyleKind, UacfTextStyle> = mutableMapOf()
) : Parcelable {

    /**
     * Returns null when no style is registered for the kind. The map is mutable and exposed, so
     * entries added after construction show up here.
     */
    public fun getTextStyle(kind: TextStyleKind): UacfTextStyle? = textStyles[kind]

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes flag 1 then the style, or a lone 0; the creator's readInt() == 0 checks depend on
        // this order. Example: with only buttonStyle set, the output is 0, 0, 0, 1, <button data>,
        // 0.
        appBarStyle?.let { appBarStyleNonNull ->
            dest.writeInt(1)
            appBarStyleNonNull.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        statusBarStyle?.let { statusBarStyleNonNull ->
            dest.writeInt(1)
            statusBarStyleNonNull.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        backgroundStyle?.let { backgroundStyleNonNull ->
            dest.writeInt(1)
            backgroundStyleNonNull.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        buttonStyle?.let { buttonStyleNonNull ->
            dest.writeInt(1)
            buttonStyleNonNull.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        editCursorStyle?.let { editCursorStyleNonNull ->
            dest.writeInt(1)
            editCursorStyleNonNull.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        dest.writeInt(textStyles.size)
        textStyles.forEach {
            // The constant's name, not its ordinal, is written. Reordering TextStyleKind keeps
            // parcels readable, but renaming a constant does not.
            dest.writeString(it.key.name)
            it.value.writeToParcel(dest, flags)
        }
    }

    public class StyleProviderCreator : Parcelable.Creator<UacfStyleProvider> {
        override fun createFromParcel(`in`: Parcel): UacfStyleProvider {
            val appBarStyle = if (`in`.readInt() == 0) null else UacfAppBarStyle.CREATOR.createFromParcel(`in`)
            val statusBarStyle = if (`in`.readInt() == 0) null else UacfStatusBarStyle.CREATOR.createFromParcel(`in`)
            val backgroundStyle = if (`in`.readInt() == 0) null else UacfBackgroundStyle.CREATOR.createFromParcel(`in`)
            val buttonStyle = if (`in`.readInt() == 0) null else UacfButtonStyle.CREATOR.createFromParcel(`in`)
            val editCursorStyle =
                    if (`in`.readInt() == 0) null else UacfEditTextCursorStyle.CREATOR.createFromParcel(`in`)
            val textStylesSize = `in`.readInt()
            val textStyles = LinkedHashMap<TextStyleKind, UacfTextStyle>(textStylesSize)
            for (i in 0 until textStylesSize) {
                // valueOf throws on a name that is not a constant, and !! throws if the string
                // read back is null.
                textStyles.put(
                    TextStyleKind.valueOf(`in`.readString()!!),
                    UacfTextStyle.CREATOR.createFromParcel(`in`)
                )
            }
            return UacfStyleProvider(appBarStyle, statusBarStyle, backgroundStyle, buttonStyle, editCursorStyle, textStyles)
        }

        override fun newArray(size: Int): Array<UacfStyleProvider?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UacfStyleProvider> = StyleProviderCreator()
    }
}
