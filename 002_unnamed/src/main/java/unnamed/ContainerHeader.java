/*
 * Holds the fields of one container header and gives it value semantics and a readable dump.
 * equals and hashCode cover the same nine fields, so two headers that are equal field by field
 * hash alike. toString prints address and CRC as eight-digit uppercase hex, maps the version byte
 * to a type name, and prints id, build and user build as decimals. flagsA and flagsB take part in
 * equality but are not printed.
 */
package unnamed;

public final class ContainerHeader {
    public int address;
    public int crc;
    public byte flagsA;
    public byte flagsB;
    public short build = (short) 0;
    public byte id = 0;
    public short userBuild = (short) 0;
    public int size = 0;
    public byte version = 0;

    @Override
    public final boolean equals(Object obj) {
        // Only another ContainerHeader can match; null and other types give false without casting.
        if (obj != null && (obj instanceof ContainerHeader)) {
            ContainerHeader containerHeader = (ContainerHeader) obj;
            return this.address == containerHeader.address && this.size == containerHeader.size && this.version == containerHeader.version && this.flagsA == containerHeader.flagsA && this.id == containerHeader.id && this.flagsB == containerHeader.flagsB && this.build == containerHeader.build && this.userBuild == containerHeader.userBuild && this.crc == containerHeader.crc;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with 1681 and folded with multiplier 41 in the same field order as
        // equals. Overflow wraps silently, and byte and short fields are sign-extended, so a
        // version of -1 adds -1, not 255.
        return ((((((((((((((((1681 + this.address) * 41) + this.size) * 41) + this.version) * 41) + this.flagsA) * 41) + this.id) * 41) + this.flagsB) * 41) + this.build) * 41) + this.userBuild) * 41) + this.crc;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Container:\n\tAddress: ");
        // The hex format itself ends in a newline, so the Size label starts on its own line.
        builder.append(String.format("%08X\n", Integer.valueOf(this.address)));
        builder.append("\tSize: ");
        builder.append(this.size);
        builder.append("\n\tVersion: ");
        builder.append((int) this.version);
        builder.append("\n\tType: ");
        // The loop relies on intValues yielding values 1 to 14; any other value hits the default
        // and throws.
        int[] types = StringUtils.intValues(14);
        int type = 0;
        // Type constants are 1-based; the matching ordinal is compared with the version byte
        for (int candidate : types) {
            int ordinal;
            switch (candidate) {
                case 1:
                    ordinal = 0;
                    break;
                case 2:
                    ordinal = 1;
                    break;
                case 3:
                    ordinal = 2;
                    break;
                case 4:
                    ordinal = 3;
                    break;
                case 5:
                    ordinal = 4;
                    break;
                case 6:
                    ordinal = 5;
                    break;
                case 7:
                    ordinal = 6;
                    break;
                case 8:
                    ordinal = 7;
                    break;
                case 9:
                    ordinal = 8;
                    break;
                case 10:
                    ordinal = 9;
                    break;
                case 11:
                    ordinal = 10;
                    break;
                case 12:
                    ordinal = 11;
                    break;
                case 13:
                    ordinal = 12;
                    break;
                case 14:
                    ordinal = 13;
                    break;
                default:
                    throw null;
            }
            // A version v from 0 to 13 selects type v + 1. For example, version 4 matches
            // candidate 5, which is printed as Block Data.
            if (ordinal == this.version) {
                type = candidate;
                break;
            }
        }
        String typeName;
        // If no candidate matched, for instance with a version of 14 or a negative byte, type
        // stays 0 and the default throws a NullPointerException, so toString fails for such
        // headers.
        switch (type) {
            case 1:
                typeName = "Undefined";
                break;
            case 2:
                typeName = "Configuration Data";
                break;
            case 3:
                typeName = "Random Data";
                break;
            case 4:
                typeName = "Random Byte";
                break;
            case 5:
                typeName = "Block Data";
                break;
            case 6:
                typeName = "Patch File";
                break;
            case 7:
                typeName = "Unstructured Data";
                break;
            case 8:
                typeName = "Reserved";
                break;
            case 9:
                typeName = "Block Byte";
                break;
            case 10:
                typeName = "OTP Transfer Patch";
                break;
            case 11:
                typeName = "IRAM Transfer Patch";
                break;
            case 12:
                typeName = "Configuration Byte";
                break;
            case 13:
                typeName = "Signature Container";
                break;
            case 14:
                typeName = "FOTA Command List";
                break;
            default:
                throw null;
        }
        builder.append(typeName);
        builder.append("\n\tId: ");
        builder.append((int) this.id);
        builder.append("\n\tbuild: ");
        builder.append((int) this.build);
        builder.append("\n\tUserBuild: ");
        builder.append((int) this.userBuild);
        builder.append("\n\tCRC: ");
        // The CRC format ends in a newline and another is appended, leaving a blank line at the
        // end of the dump.
        builder.append(String.format("%08X\n", Integer.valueOf(this.crc)));
        builder.append("\n");
        return builder.toString();
    }
}
