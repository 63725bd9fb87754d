package com.ua.zenvenix.actigraphy.datasource;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A data source (a device or app that recorded data) as the API gives it; its reference comes from
 * its "self" link.
 */
public class DataSourceImpl extends BaseEntity implements DataSource {

    public DataSourceImpl() {
    }

    private DataSourceImpl(Parcel in) {
        super(in);
    }

    @Override
    public EntityRef<DataSource> getRef() {
        Link self = getLink("self");
        return self == null ? null : new LinkEntityRef<DataSource>(self.getId(), self.getHref());
    }

    public static final Parcelable.Creator<DataSourceImpl> CREATOR = new Parcelable.Creator<DataSourceImpl>() {
        @Override
        public DataSourceImpl createFromParcel(Parcel in) {
            return new DataSourceImpl(in);
        }

        @Override
        public DataSourceImpl[] newArray(int size) {
            return new DataSourceImpl[size];
        }
    };
}
