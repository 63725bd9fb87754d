package unnamed;

public final class NamedPayload {
    public final byte[] data;
    public final String name;

    /**
     * The array is stored as passed, so later changes by the caller show through.
     */
    public NamedPayload(String str, byte[] bArr) {
        this.name = str;
        this.data = bArr;
    }

}
