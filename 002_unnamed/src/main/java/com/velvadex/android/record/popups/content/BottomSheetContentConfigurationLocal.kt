/*
 * Configuration naming a page's image, title, subtitle and button text by resource id.
 */
package com.velvadex.android.record.popups.content

import unnamed.BottomSheetContentConfiguration

class `BottomSheetContentFragment$BottomSheetContentConfiguration$Local`(
    val imageId: Int,
    val titleTextId: Int,
    val subtitleTextId: Int,
    val buttonTitleId: Int
) : BottomSheetContentConfiguration()
