package com.velvadex.android.activity.format;

import javax.inject.Inject;

/**
 * Injected into the screens that show this stat; no caller formats through it yet.
 */
public class FootStrikeAngleFormat extends BaseFormat {

    @Inject
    public FootStrikeAngleFormat() {
    }
}
