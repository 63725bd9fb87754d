/*
 * UTF-8 byte strings of the ASCII tags used to recognise image file headers: the two GIF versions,
 * RIFF, WEBP and VP8X for WebP, and ftyp plus brand codes for ISO media files such as HEIF.
 */
package unnamed;

/**
 * Magic byte signatures of image container formats.
 */
public abstract class ImageSignatures {
    static {
        // touches ByteString before the signatures are built
        ByteString empty = ByteString.EMPTY;
    }

    /**
     * Static initializers run in textual order, so ByteString is loaded before these fields are
     * built.
     */
    public static final ByteString gif87Signature = ByteStringUtils.encodeUtf8("GIF87a");
    public static final ByteString gif89Signature = ByteStringUtils.encodeUtf8("GIF89a");
    public static final ByteString riffSignature = ByteStringUtils.encodeUtf8("RIFF");
    public static final ByteString webpSignature = ByteStringUtils.encodeUtf8("WEBP");
    public static final ByteString vp8xSignature = ByteStringUtils.encodeUtf8("VP8X");
    public static final ByteString ftypSignature = ByteStringUtils.encodeUtf8("ftyp");
    public static final ByteString msf1Brand = ByteStringUtils.encodeUtf8("msf1");
    public static final ByteString hevcBrand = ByteStringUtils.encodeUtf8("hevc");
    public static final ByteString hevxBrand = ByteStringUtils.encodeUtf8("hevx");
}
