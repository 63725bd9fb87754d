package unnamed;

/**
 * Callback with a success signal that takes no arguments and a failure signal that carries an
 * error string.
 */
public interface ResultCallback7 {
    void onSuccess();

    void onFailure(String error);
}
