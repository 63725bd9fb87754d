/*
 * Receives the two choices of an update prompt: update or decline.
 */
package unnamed;

public interface UpdatePromptListener {
    void onNoThanksClicked();

    void onUpdateClicked();
}
