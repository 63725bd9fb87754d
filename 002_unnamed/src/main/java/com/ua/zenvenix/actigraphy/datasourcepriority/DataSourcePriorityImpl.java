package com.ua.zenvenix.actigraphy.datasourcepriority;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.actigraphy.datasource.DataSource;
import com.ua.zenvenix.device.Device;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.remoteconnection.RemoteConnection;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Default implementation to the {@link DataSourcePriority} interface.
 * 
 */
public class DataSourcePriorityImpl extends BaseEntity implements DataSourcePriority {
    
    /** The cached self ref */
    private transient EntityRef<DataSourcePriority> selfRef;
    
    /** The key used in the data source priority json object for data_source */
    private static final String DATA_SOURCE_KEY = "data_source";
    
    /** The key used in the data source priority json object for device */
    private static final String DEVICE_KEY = "device";
    
    /** The key used in the data source priority json object for remote_connection */
    private static final String REMOTE_CONNECTION_KEY = "remote_connection";
    
    /** The cached data source ref */
    private transient EntityRef<DataSource> dataSourceRef;
    
    /** The cached device ref */
    private transient EntityRef<Device> deviceRef;
    
    /** The cached remote connection ref */
    private transient EntityRef<RemoteConnection> remoteConnectionRef;
    
    /** The effective date time utc */
    @SerializedName(value = "effective_datetime_utc")
    Date effectiveDatetimeUtc;
    
    /** The type of priority */
    @SerializedName(value = "priority_type")
    PriorityType type;
    
    /**
     * Builds the self ref on first use from the "self" link and caches it in a transient field.
     * While there is no such link it returns null and tries again on the next call.
     */
    @Override
    public final EntityRef getRef() {
    	// check if the ref has been initialized already
    	if(selfRef == null) {
			Link link = getLink("self");
			
			if(link != null) {
				// create entity ref from link
				selfRef = new LinkEntityRef(link.getId(), link.getHref());
			}
    	}
		
		return selfRef;
	}
    
    /**
     * Empty Constructor.
     */
    public DataSourcePriorityImpl() {
        
    }
    
    /**
     * Reads in exactly the order writeToParcel writes: base entity state first, then the date,
     * then the type.
     */
    private DataSourcePriorityImpl(final Parcel in) {
        super(in);
        effectiveDatetimeUtc = (Date)in.readValue(Date.class.getClassLoader());
        type = (PriorityType)in.readValue(PriorityType.class.getClassLoader());
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    /**
     * Keep this in step with the parcel constructor. The cached refs are transient and are not
     * written, so an unparcelled object starts with them unset.
     */
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its type, so a null date or type comes back as null.
        dest.writeValue(effectiveDatetimeUtc);
        dest.writeValue(type);
    }

    /**
     * The parcelable creator.
     */
    public static final Parcelable.Creator<DataSourcePriorityImpl> CREATOR = new Parcelable.Creator<DataSourcePriorityImpl>() {
        public DataSourcePriorityImpl createFromParcel(final Parcel in) {
            return new DataSourcePriorityImpl(in);
        }

        public DataSourcePriorityImpl[] newArray(final int size) {
            return new DataSourcePriorityImpl[size];
        }
    };
    
}
