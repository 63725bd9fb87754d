/*
 * Declares an injectable format type that adds nothing to BaseFormat.
 */
package com.velvadex.android.activity.format;

import javax.inject.Inject;

public class NameFormat extends BaseFormat {

    @Inject
    public NameFormat() {
    }

}
