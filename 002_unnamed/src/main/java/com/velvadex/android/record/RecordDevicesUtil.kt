/*
 * Turns a user's gear into a display label and loads its picture into an ImageView through
 * ImageCache; the UserGear overload of loadImage unwraps the gear and hands off to the Gear
 * overload.
 */
package com.velvadex.android.record

import android.widget.ImageView
import com.velvadex.android.common.ImageCache
import com.ua.zenvenix.gear.Gear
import com.ua.zenvenix.gear.GearImpl
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearImpl
import unnamed.ComposerSetters

object RecordDevicesUtil {
    @JvmStatic
    fun loadImage(imageCache: ImageCache, userGear: UserGear?, shoeImage: ImageView?, backupResource: Int) {
        userGear?.let {
            loadImage(imageCache, (it as UserGearImpl).gear, shoeImage, backupResource)
        }
    }

    @JvmStatic
    fun buildName(userGear: UserGear?): String {
        // Prefers the user's own non-blank name, then the gear's display name, and falls back to
        // an empty string, including for null gear.
        userGear?.let {
            val userGearImpl = it as UserGearImpl
            val name = userGearImpl.name
            if (name != null && !ComposerSetters.isBlank(name)) {
                return name
            }
            val gearName = (userGearImpl.gear as GearImpl?)?.displayName
            if (gearName != null) {
                return gearName
            }
        }

        return ""
    }

    @JvmStatic
    fun loadImage(imageCache: ImageCache, gear: Gear?, shoeImage: ImageView?, backupResourceId: Int){
        // Does nothing when the view, gear or image URL is null; the backup resource is passed to
        // the cache only when positive.
        if (shoeImage != null && gear != null) {
            val gearImpl = gear as GearImpl
            if (gearImpl.imageUrl != null) {
                if (backupResourceId > 0) {
                    imageCache.loadImage(shoeImage, gearImpl.imageUrl, backupResourceId)
                } else {
                    imageCache.loadImage(shoeImage, gearImpl.imageUrl)
                }
            }
        }
    }

}
