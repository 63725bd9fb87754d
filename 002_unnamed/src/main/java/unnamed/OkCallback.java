package unnamed;

/**
 * A dialog's OK button was tapped.
 */
public interface OkCallback {
    void onOk();
}
