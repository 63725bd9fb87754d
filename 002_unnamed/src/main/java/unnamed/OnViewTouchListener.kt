package unnamed

/**
 * Listener a labelled row takes for touches on its view (UATextWithLabel.setOnViewTouchListener).
 */
interface OnViewTouchListener
