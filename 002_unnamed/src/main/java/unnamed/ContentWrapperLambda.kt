/*
 * Holds the arguments of a themed content call and, when invoked with a composer, passes them back
 * into ThemeWrapper.wrapContent.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class ContentWrapperLambda(val theme: ThemeConfig, val content: () -> Unit, val modifier: Config2, val forceRecompose: ContentOptions, val changedFlags: Int, toCheck: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
   /**
    * Narrowed to Byte, so values outside -128..127 wrap around.
    */
   val toCheck: Byte = toCheck.toByte()

   override operator fun invoke(composer: Composer, changed: Int) {
      // Sets the low bit of the stored changed flags before updateChangedFlags; the changed
      // argument passed to invoke is not used.
      ThemeWrapper.wrapContent(this.theme, this.content, this.modifier, this.forceRecompose, composer, UiUtils.updateChangedFlags(this.changedFlags or 1), this.toCheck)
   }
}
