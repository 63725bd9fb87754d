/*
 * Holds a link to a single entity as a server id, a local id, an href and an int of options, and
 * can be written to and rebuilt from an Android Parcel. The constructors differ only in which
 * values they take: localId falls back to -1 and options to 0 when they are not given.
 */
package com.ua.zenvenix.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

public class LinkEntityRef<T> implements EntityRef<T>{

	public static final Creator<LinkEntityRef> CREATOR = new Parcelable.Creator<LinkEntityRef>() {
	    public LinkEntityRef createFromParcel(Parcel in) {
	        return new LinkEntityRef(in);
	    }

	    public LinkEntityRef[] newArray(int size) {
	        return new LinkEntityRef[size];
	    }
	};

	/**
	 * Set to -1 by the constructors that take no local id.
	 */
	protected final long localId;
	protected final String id;
	protected final String href;
    protected final int options;

	public LinkEntityRef(String id, String href) {
		this.id = id;
		this.href = href;
		this.localId = -1;
        this.options = 0;
	}

	public LinkEntityRef(String id, long localId, String href){
		this.id = id;
		this.href = href;
		this.localId = localId;
        this.options = 0;
	}

    public LinkEntityRef(String id, long localId, String href, int options){
        this.id = id;
        this.href = href;
        this.localId = localId;
        this.options = options;
    }

	/**
	 * Only the href is known here, so the id stays null and localId is -1.
	 */
	public LinkEntityRef(String href) {
		this(null, href);
	}

	/**
	 * Reads in the order writeToParcel writes: id, localId, href, options. Changing one side
	 * without the other would mix up the fields.
	 */
	public LinkEntityRef(Parcel in){
		this.id = in.readString();
		this.localId = in.readLong();
		this.href = in.readString();
        this.options = in.readInt();
	}

    @Override
    public final String getId() {
        return id;
    }

	@Override
	public final String getHref() {
		return href;
	}

	public final long getLocalId() {
		return localId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public final int getOptions(){
        return options;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must stay in step with the Parcel constructor above.
		dest.writeString(id);
		dest.writeLong(localId);
		dest.writeString(href);
        dest.writeInt(options);
	}
}
