package com.velvadex.android.graphs.filters

import javax.inject.Inject

/**
 * The graphs' biquad (second-order) smoothing filter, which LineGraphHelper holds (its injector sets
 * it); no call in the tree filters through it.
 */
class UacfBiquadFilter @Inject constructor()
