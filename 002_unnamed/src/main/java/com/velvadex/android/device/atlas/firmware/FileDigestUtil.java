package com.velvadex.android.device.atlas.firmware;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

/**
 * Checks a firmware patch's bytes against the checksum its upgrade path gives: the MD5 digest in hex
 * (either case).
 */
public class FileDigestUtil {

    public FileDigestUtil() {
    }

    public boolean isValidChecksum(File file, String checksum) {
        if (file == null || !file.exists()) {
            return false;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            return checksum != null && checksum.equalsIgnoreCase(digest(inputStream));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the whole stream. A stream that supports marks is marked first, so its reader can reset it
     * to the start afterwards.
     */
    public boolean isValidChecksum(InputStream inputStream, String checksum) {
        if (inputStream == null || checksum == null) {
            return false;
        }
        if (inputStream.markSupported()) {
            inputStream.mark(Integer.MAX_VALUE);
        }
        try {
            return checksum.equalsIgnoreCase(digest(inputStream));
        } catch (IOException e) {
            return false;
        }
    }

    private String digest(InputStream inputStream) throws IOException {
        return Okio.buffer(Okio.source(inputStream)).readByteString().md5().hex();
    }
}
