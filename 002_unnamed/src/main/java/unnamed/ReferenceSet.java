/*
 * Holds six final parts, a tag plus header, metadata, settings, format and footer, and compares
 * instances by all six. The hash uses only five of them, so equal instances still hash alike.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ReferenceSet {

    // Initializes the shared defaults together with this class.
    static {
        HeaderBuilder headerBuilder = new HeaderBuilder();
        new ConfigBuilder();
        List list = Collections.EMPTY_LIST;
        ReadOnlyList emptyList = ReadOnlyArrayList.EMPTY;
        ReadOnlyMap emptyMap = ReadOnlyMap.EMPTY;
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        ItemFooter emptyFooter = ItemFooter.EMPTY;
        new ItemHeader(headerBuilder);
        new ItemSettings(settingsBuilder);
        ItemFormat defaultFormat = ItemFormat.DEFAULT;
        IntKeys.of(0, 1, 2, 3, 4);
        AudioUtil.toKeyString(5);
    }

    public final String tag;

    public  final ItemHeader header;

    public final ItemMetadata metadata;

    public final ItemSettings settings;


    public final ItemFormat format;

    public final ItemFooter footer;



    /**
     * Stores every part as given, with no null checks.
     */
    public ReferenceSet(
        String tag,
        ItemHeader header,
        ItemMetadata metaData,
        ItemSettings props,
        ItemFormat meta,
        ItemFooter me) {
        this.tag = tag;
        this.metadata = metaData;
        this.settings = props;

        this.format = meta;
        this.header = header;
        this.footer = me;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferenceSet)) {
            return false;
        }

        ReferenceSet other = (ReferenceSet) obj;
        // tag, metadata, format and footer may be null here; header and settings are dereferenced
        // and must be non-null.
        return Objects.equals(tag, other.tag)
            && header.equals(other.header)
            && Objects.equals(metadata, other.metadata)
            && settings.equals(other.settings)
            && Objects.equals(format, other.format)
            && Objects.equals(footer, other.footer);
    }

    @Override
    public final int hashCode() {
        // Needs tag, settings, header and format non-null, while metadata may be null; e.g. five
        // parts each hashing to 1 give ((((1*31+1)*31+1)*31+1)*31+1)*31 = 29583455.
        int result = tag.hashCode();
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + settings.hashCode();
        result = 31 * result + header.hashCode();

        result = 31 * result + format.hashCode();

        // The footer adds nothing to the hash.
        return 31 * result;
    }

}
