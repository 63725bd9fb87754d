/*
 * Parcelable entry with a label, count, detail and flag, whose message form is built lazily on
 * first use.
 */
package unnamed;

import android.os.Parcelable;

public final class ParcelableEntry extends ProtoParcelable {

    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelCreator((byte) 22);
    public final String label;
    public final int count;
    public final String detail;
    public final boolean enabled;
    public final SafeLazy valueHolder;

    public ParcelableEntry(String label, int count, String detail, boolean enabled) {
        // Fails with a NullPointerException when label is null.
        label.getClass();
        this.label = label;
        this.count = count;
        this.detail = detail;
        this.enabled = enabled;
        // The message is built at most through this lazy holder, not when the object is
        // constructed.
        this.valueHolder = LazyFactory.create(new SwitchLambda3((byte) 8, this));
    }

    @Override // unnamed.ProtoParcelable
    public final ProtoStructure buildMessage() {
        Object value = this.valueHolder.getValue();
        // Throws if the lazy value is null.
        value.getClass();
        return (ProtoMessage) value;
    }
}
