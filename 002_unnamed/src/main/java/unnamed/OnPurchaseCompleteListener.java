package unnamed;

/**
 * The screen that shows the product buttons, told that a premium purchase went through and was
 * welcomed.
 */
public interface OnPurchaseCompleteListener {
    void onPurchaseComplete();
}
