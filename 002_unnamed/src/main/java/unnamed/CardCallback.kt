package unnamed

/**
 * Receives a card's interactions: the interaction type ("workouts", "lifeStats", "shoeGuideLearnMore",
 * "shoeGuideReEvaluate") with its accompanying object.
 */
fun interface CardCallback {
    fun onInteraction(interactionType: String, data: Any?)
}
