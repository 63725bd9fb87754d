/*
 * Turns a metadata ByteBuffer into an EntryList with one MetadataEntry holding the raw bytes, a
 * stream title and a stream URL. The bytes are decoded as UTF-8, falling back to ISO-8859-1, and
 * the text is scanned for key='value'; pairs. Both decoders are fields reused across calls, so
 * each is reset after every attempt. The buffer is rewound so the next step starts at the front.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends LifecycleScopes {
    public static final Pattern METADATA_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder utf8Decoder = TextCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = TextCharsets.ISO_8859_1.newDecoder();

    @Override
    public final EntryList parse(IcyResponse icyResponse, ByteBuffer byteBuffer) {
        String str;
        try {
            str = this.utf8Decoder.decode(byteBuffer).toString();
            this.utf8Decoder.reset();
            byteBuffer.rewind();
        } catch (CharacterCodingException unused) {
            this.utf8Decoder.reset();
            byteBuffer.rewind();
            try {
                String byteBuffer2 = this.latin1Decoder.decode(byteBuffer).toString();
                this.latin1Decoder.reset();
                byteBuffer.rewind();
                str = byteBuffer2;
            } catch (CharacterCodingException unused2) {
                this.latin1Decoder.reset();
                byteBuffer.rewind();
                str = null;
            } catch (Throwable th) {
                this.latin1Decoder.reset();
                byteBuffer.rewind();
                throw th;
            }
        } catch (Throwable th2) {
            this.utf8Decoder.reset();
            byteBuffer.rewind();
            throw th2;
        }
        // After the rewind, limit() bytes from position 0 are copied, so the raw entry covers the
        // whole buffer whatever decoding did.
        byte[] bArr = new byte[byteBuffer.limit()];
        byteBuffer.get(bArr);
        // If neither charset decodes the bytes, the entry keeps only the raw data, with a null
        // title and URL.
        if (str == null) {
            return new EntryList(new MetadataEntry(bArr, null, null));
        }
        Matcher matcher = METADATA_PATTERN.matcher(str);
        String str2 = null;
        String str3 = null;
        // Each search resumes at the end of the previous match, and keys are compared lowercased.
        // For example, "StreamTitle='Song';StreamUrl='u';" yields title "Song" and URL "u". A
        // repeated key keeps its last value.
        for (int index = 0; matcher.find(index); index = matcher.end()) {
            String group = matcher.group(1);
            String group2 = matcher.group(2);
            if (group != null) {
                String key = TextUtil.toLowerCase(group);
                if (!key.equals("streamurl")) {
                    if (key.equals("streamtitle")) {
                        str3 = group2;
                    }
                } else {
                    str2 = group2;
                }
            }
        }
        return new EntryList(new MetadataEntry(bArr, str3, str2));
    }
}
