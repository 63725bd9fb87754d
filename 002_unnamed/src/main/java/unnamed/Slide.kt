/*
 * Holds a slide offset together with an animation spec value.
 */
package unnamed

data class Slide(val slideOffset: SlideOffset, val animationSpec: xuc)
