/*
 * Declares file-private constants: an extra key, a gear page size, a request code and a dialog
 * tag.
 */
package com.velvadex.android.gear

private const val EXTRA_USER_GEAR_REF = "userGearRef"
private const val GEAR_PAGE_SIZE = 10
private const val REQUEST_GEAR_EDIT = 1
private const val GEAR_TRACKER_REMOVAL_DIALOG = "GearTrackerRemovalDialog"
