package com.velvadex.android.map.plugin.google

import javax.inject.Inject

/**
 * The route-trim map plugin the record screen's MapController is given. The controller only holds
 * it; nothing calls into it yet.
 */
class GoogleMapRouteTrimPlugin @Inject constructor()
