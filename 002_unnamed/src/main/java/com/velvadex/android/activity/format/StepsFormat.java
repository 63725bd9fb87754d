/*
 * Adds no members to BaseFormat; only the inherited fields are injected.
 */
package com.velvadex.android.activity.format;

import javax.inject.Inject;

public class StepsFormat extends BaseFormat{

    @Inject
    public StepsFormat() {
    }
	
}
