/*
 * Parcelable share entry holding an id, a title and a url, with equality over all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareLink extends IdentifiedEntry {
    public static final Parcelable.Creator<ShareLink> CREATOR = new TypedParcelableCreator((byte) 25);
    public final String title;
    public final String url;

    public ShareLink(String id, String title, String url) {
        super(id);
        this.title = title;
        this.url = url;
    }

    /**
     * Reads id, title and url in the same order writeToParcel writes them; changing one order
     * without the other swaps the fields.
     */
    public ShareLink(Parcel in) {
        super(in.readString());
        title = in.readString();
        url = in.readString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly. id is compared with equals, so it must not be null here,
        // while title and url may be null.
        if (o != null && ShareLink.class == o.getClass()) {
            ShareLink shareLink = (ShareLink) o;
            return id.equals(shareLink.id)
                    && ArrayUtils.areEqual(title, shareLink.title)
                    && ArrayUtils.areEqual(url, shareLink.url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = (HashCombiner.combine(527, 31, id) + (title != null ? title.hashCode() : 0)) * 31;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The title is left out of this text.
        return id + ": url=" + url;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(title);
        dest.writeString(url);
    }
}
