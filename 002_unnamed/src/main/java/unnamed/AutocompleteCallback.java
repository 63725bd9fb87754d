package unnamed;

/**
 * Gets whether an autocomplete type is filtered, or the error that stopped the check.
 */
public interface AutocompleteCallback {
    void handle(Boolean filtered, ActivityTypeException error);
}
