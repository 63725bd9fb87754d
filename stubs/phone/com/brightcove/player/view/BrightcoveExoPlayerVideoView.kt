// Stand-in for the Brightcove player SDK: the video view screens lay out (see BaseVideoView).
package com.brightcove.player.view

import android.content.Context
import android.util.AttributeSet

class BrightcoveExoPlayerVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseVideoView(context, attrs)
