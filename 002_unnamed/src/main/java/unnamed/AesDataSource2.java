/*
 * Decrypts an upstream byte stream with AES in CBC mode using PKCS7 padding, and offers the
 * plaintext through the same StreamDataSource interface. open builds a decrypting Cipher from the
 * stored key and IV. It then wraps the upstream source in a SourceInputStream that feeds a
 * CipherInputStream, and opens upstream at once. read pulls plaintext from that stream, so the
 * cipherInputStream field is shared state: read needs a prior open, and close clears the field and
 * closes upstream only when the field was set. Headers, URI and transfer listeners go to upstream
 * unchanged.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDataSource2 implements StreamDataSource {
    public final byte[] secretKey;

    public final byte[] initializationVector;

    public final StreamDataSource upstream;

    public CipherInputStream cipherInputStream;


    public AesDataSource2(StreamDataSource dataSource, byte[] key, byte[] iv) {
        this.upstream = dataSource;
        this.secretKey = key;
        this.initializationVector = iv;
    }

    @Override // unnamed.StreamDataSource
    public final long open(DataSpec dataSpec) throws UnsupportedEncodingException, DataSourceOpenException, BaseRetryException, MalformedDataException {
        Cipher cipher;
        try {
            // Any cipher setup failure is logged and rethrown without opening upstream,
            // leaving cipherInputStream null.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException e) {
            IntentLogger.log(e);
            throw new RuntimeException(e);
        } catch (NoSuchPaddingException e2) {
            IntentLogger.log(e2);
            throw new RuntimeException(e2);
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(this.secretKey, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(this.initializationVector);
        try {
            // Mode 2 is Cipher.DECRYPT_MODE. A key that is not 16, 24 or 32 bytes, or an IV that
            // is not 16 bytes, makes init throw, and the exception is logged and rethrown
            // unchecked.
            cipher.init(2, secretKeySpec, ivParameterSpec);
        } catch (InvalidKeyException e3) {
            IntentLogger.log(e3);
            throw new RuntimeException(e3);
        } catch (InvalidAlgorithmParameterException e4) {
            IntentLogger.log(e4);
            throw new RuntimeException(e4);
        }
        SourceInputStream sourceInputStream = new SourceInputStream(this.upstream, dataSpec);
        this.cipherInputStream = new CipherInputStream(sourceInputStream, cipher);
        // Upstream is opened here, before any read, so open failures come out of this method. The
        // opened flag is set so the wrapper records that upstream is already open.
        if (!sourceInputStream.opened) {
            ((StreamDataSource) sourceInputStream.dataSource).open((DataSpec) sourceInputStream.dataSpec);
            sourceInputStream.opened = true;
        }
        // Length of the decrypted stream is not known in advance.
        return -1L;
    }

    @Override // unnamed.StreamDataSource
    public final void close() {
        // The null check makes a second close a no-op, and it skips upstream.close when cipher
        // setup failed before the field was assigned. Clearing the field first means a later read
        // fails in read's null check.
        if (this.cipherInputStream != null) {
            this.cipherInputStream = null;
            this.upstream.close();
        }
    }

    @Override // unnamed.StreamDataSource
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // unnamed.StreamDataSource
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override // unnamed.StreamDataSource
    public final void addTransferListener(BandwidthEstimator transferListener) {
        // getClass() works as a null check, throwing NullPointerException before a null listener
        // reaches upstream.
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override // unnamed.StreamDataSource
    public final int read(byte[] buffer, int offset, int readLength) {
        try {
            CipherInputStream cipherInputStream = this.cipherInputStream;
            // The same null-check idiom means reading before open or after close throws
            // NullPointerException.
            cipherInputStream.getClass();
            int i = cipherInputStream.read(buffer, offset, readLength);
            // CipherInputStream signals end of data with -1, and any negative count is normalised
            // to -1 as this interface's end-of-input value.
            if (i < 0) {
                return -1;
            }
            return i;
        } catch (IOException e) {
            // An IOException from decryption or upstream is rethrown unchanged even though read
            // declares no checked exceptions. The returned value is never used, because
            // sneakyThrow always throws.
            throw AesDataSource2.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked under erasure, so the original checked exception propagates as is.
        throw (T) throwable;
    }
}
