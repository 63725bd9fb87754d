package unnamed

/** A one-shot effect that the workout photo viewer's view model hands to its activity. */
abstract class Effect
