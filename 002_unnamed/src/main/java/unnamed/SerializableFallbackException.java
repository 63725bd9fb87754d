/*
 * Serializable payload exception that passes its source and fragment unchanged to
 * PayloadException.
 */
package unnamed;

public final class SerializableFallbackException extends PayloadException {

    private static final long serialVersionUID = 1;

    public SerializableFallbackException(PayloadSource active, Base64UrlValue encryptingFragment) {
        super(active, encryptingFragment);
    }
}
