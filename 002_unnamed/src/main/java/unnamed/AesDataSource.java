/*
 * Decrypts the bytes of an upstream DataSource with AES in CBC mode with PKCS7 padding. open
 * builds a new cipher from the fixed key and IV, then wraps the upstream in a SourceInputStream
 * and a CipherInputStream. read pulls decrypted bytes from that stream. The URI, response headers
 * and transfer listeners are passed straight through to the upstream. The cipher stream field is
 * the only state that open, read and close share, so read needs open to have run first.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A {@link DataSource} that decrypts the data read from an upstream source.
 */
public final class AesDataSource implements DataSource {

    /**
     * Set by open and cleared by close; close uses it to tell whether the upstream needs closing.
     */
    public CipherInputStream cipherInputStream;
    public final DataSource upstream;
    public final byte[] encryptionKey;
    public final byte[] encryptionIv;

    /**
     * @param upstream The upstream {@link DataSource}.
     * @param encryptionKey The encryption key.
     * @param encryptionIv The encryption initialization vector.
     */
    public AesDataSource(DataSource upstream, byte[] encryptionKey, byte[] encryptionIv) {
        this.upstream = upstream;
        this.encryptionKey = encryptionKey;
        this.encryptionIv = encryptionIv;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        Objects.requireNonNull(transferListener);
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() throws DataSourceException {
        // The field is cleared before the upstream is closed, so a repeated close, or a close
        // without an earlier open, never reaches the upstream.
        if (this.cipherInputStream != null) {
            this.cipherInputStream = null;
            this.upstream.close();
        }
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final long open(DataSpec dataSpec) throws UnsupportedEncodingException, DataOpenException, DataSourceException {
        Cipher cipher;

        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Should never happen.
            IntentLogger.throwUnchecked(e);
            return 0L;
        }

        SecretKeySpec secretKeySpec = new SecretKeySpec(this.encryptionKey, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(this.encryptionIv);

        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            // Should never happen.
            IntentLogger.throwUnchecked(e);
            return 0L;
        }

        // The stream field is assigned before the upstream is opened, so if opening throws, a
        // later close still reaches the upstream.
        SourceInputStream inputStream = new SourceInputStream(this.upstream, dataSpec);
        this.cipherInputStream = new CipherInputStream(inputStream, cipher);
        inputStream.open();
        // No length is reported, because PKCS7 padding makes the decrypted length differ from the
        // encrypted length; -1 is returned in place of the upstream's length.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        try {
            Objects.requireNonNull(this.cipherInputStream);
            int bytesRead = this.cipherInputStream.read(buffer, offset, readLength);
            // Any negative count from the stream at end of data becomes -1. An IOException leaves
            // through sneakyThrow, so read does not have to declare it.
            return bytesRead < 0 ? -1 : bytesRead;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
