/*
 * Empty BaseFormat subclass; its @Inject constructor lets Dagger create and inject it.
 */
package com.velvadex.android.activity.format;

import javax.inject.Inject;

public class GenderFormat extends BaseFormat {
	
	@Inject
	public GenderFormat() {
		
	}

}
