/*
 * Configuration giving a page's image as a URI and its texts as ready strings.
 */
package com.velvadex.android.record.popups.content

import unnamed.BottomSheetContentConfiguration

class `BottomSheetContentFragment$BottomSheetContentConfiguration$Remote`(
    val imageUri: String,
    val title: String,
    val subtitle: String,
    val buttonTitle: String
) : BottomSheetContentConfiguration()
