package unnamed;

/**
 * Receives result data.
 */
public interface ResultListener extends FragmentCallbacks {

    /**
     * The only method added to the inherited FragmentCallbacks members.
     */
    void onResult(ResultData data);
}
