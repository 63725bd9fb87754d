/*
 * Adds no members of its own to BaseFormat; injection fills only the inherited fields.
 */
package com.velvadex.android.activity.format;

import javax.inject.Inject;

public class RepetitionsFormat extends BaseFormat{


    @Inject
    public RepetitionsFormat() {
    }

}
