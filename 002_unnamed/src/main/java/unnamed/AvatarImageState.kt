/*
 * Immutable avatar display settings: optional image Uri, animation flag, a dimension resource id
 * for size, optional background colour, and a mask defaulting to NONE.
 */
package unnamed

import android.net.Uri

import com.milenex.android2.R

data class AvatarImageState(
  val uri: Uri? = null,
  val shouldAnimate: Boolean = true,
  val avatarSize: Int = R.dimen.zuia_avatar_image_size,
  val backgroundColor: Int? = null,
  val mask: AvatarMask = AvatarMask.NONE
) {
  override fun toString(): String {
    return "AvatarImageState(uri=$uri, shouldAnimate=$shouldAnimate, avatarSize=$avatarSize, backgroundColor=$backgroundColor, mask=$mask)"
  }
}
