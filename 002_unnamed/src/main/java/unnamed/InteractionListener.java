package unnamed;

public interface InteractionListener {
    /**
     * Receives an interaction type string with its accompanying object.
     */
    void onInteraction(String interactionType, Object object);
}
