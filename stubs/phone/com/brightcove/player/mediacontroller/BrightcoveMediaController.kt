// Stand-in for the Brightcove player SDK: the player's own control bar. The stand-in draws none;
// a video view without one shows only the controls its screen lays over it.
package com.brightcove.player.mediacontroller

class BrightcoveMediaController
