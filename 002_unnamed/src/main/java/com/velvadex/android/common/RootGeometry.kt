package com.velvadex.android.common

/**
 * Defines the geometry of our activity's root view.
 *
 * @property windowHeight The height of the device's window (Not the screen height).
 * @property rootBottom The y coordinate, within the window, of the bottom of our root view.
 * @property rootTop The y coordinate, within the window, of the top of our root view.
 */
data class RootGeometry(val windowHeight: Int, val rootBottom: Int, val rootTop: Int)
