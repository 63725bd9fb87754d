/*
 * Holds a link to a list of entities as an href plus a local id, and can be written to and rebuilt
 * from an Android Parcel. The href also serves as the list's id. Two refs are equal when their
 * classes, local ids and hrefs all match, and hashCode uses those same two values.
 */
package com.ua.zenvenix.internal;

import android.os.Parcel;

import com.ua.zenvenix.EntityListRef;

/**
 * This is a specific implementation of an {@link com.ua.zenvenix.EntityListRef EntityListRef} backed by a link.
 *
 * You can use this object as a reference retrieving more information about the objects the
 * series contains.
 */
@Deprecated
public class LinkListRef<E> implements EntityListRef<E> {
    private final String href;
	private final long localId;

	public LinkListRef(String href) {
		this.href = href;
		// -1 is the local id when none is supplied.
		this.localId=-1;
	}

	public LinkListRef(long localId, String href) {
		this.href = href;
		this.localId = localId;
	}

    public LinkListRef(Parcel in){
        // The fields are read as localId then href, which matches writeToParcel. This order
        // differs from LinkEntityRef, so the two parcel formats are not interchangeable.
        this.localId = in.readLong();
        this.href = in.readString();
    }

    @Override
	public final String getHref() {
		return href;
	}

	@Override
	public final String getId() {
		// The list has no separate id, so the href is returned as its id.
		return href;
	}

	public final long getLocalId() {
		return localId;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(localId);
		dest.writeString(href);
	}

    public static final Creator<LinkListRef> CREATOR = new Creator<LinkListRef>() {
        public LinkListRef createFromParcel(Parcel in) {
            return new LinkListRef<LinkListRef>(in);
        }

        public LinkListRef[] newArray(int size) {
            return new LinkListRef[size];
        }
    };

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass() means an instance of a subclass never equals a plain LinkListRef,
		// even when localId and href match.
		if (o == null || getClass() != o.getClass()) return false;

		LinkListRef that = (LinkListRef) o;

		if (localId != that.localId) return false;
		if (href != null ? !href.equals(that.href) : that.href != null) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		int result = href != null ? href.hashCode() : 0;
		// Folds the 64-bit localId into an int by XORing its high and low halves. For localId -1
		// the halves cancel to 0, so a ref with a null href and localId -1 hashes to 0.
		result = 31 * result + (int) (localId ^ (localId >>> 32));
		return result;
	}
}
