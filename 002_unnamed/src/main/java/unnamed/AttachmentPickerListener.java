/*
 * Receives one callback for each of three picker choices: document, media or photo.
 */
package unnamed;

public interface AttachmentPickerListener {
    void onSelectDocumentClicked();

    void onSelectMediaClicked();

    void onTakePhotoClicked();
}
