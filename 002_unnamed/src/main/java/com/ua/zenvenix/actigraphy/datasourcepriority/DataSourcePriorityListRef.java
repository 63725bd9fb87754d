package com.ua.zenvenix.actigraphy.datasourcepriority;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * An immutable entity list reference.
 * 
 */
public class DataSourcePriorityListRef implements EntityListRef<DataSourcePriority>{

    /** The href to the resource */
    private final String href;
    
    /**
     * The creator of this parcelable.
     */
    public static Parcelable.Creator<DataSourcePriorityListRef> CREATOR = new Parcelable.Creator<DataSourcePriorityListRef>() {
        public DataSourcePriorityListRef createFromParcel(final Parcel in) {
           return new DataSourcePriorityListRef(in);
        }

        public DataSourcePriorityListRef[] newArray(final int size) {
            return new DataSourcePriorityListRef[size];
        }
    };
    
    
    /**
     * Instantiates a new DataSourcePriorityListRef from the given href.
     * 
     * @param href
     *        the href to the resource
     */
    public DataSourcePriorityListRef(final String href) {
        this.href = href;
    }
    
    /**
     * Private constructor that takes the href from the builder's path.
     * 
     * @param builder
     *        the builder that contains all of the necessary data to construct the class.
     */
    private DataSourcePriorityListRef(final DataSourcePriorityListRefBuilder builder) {
        // The href is taken once from the builder's path. Changing the builder later does not
        // change this ref.
        this.href = builder.getUrl();
    }
    
    /**
     * Default parcel constructor.
     * @param in the parcel
     */
    private DataSourcePriorityListRef(final Parcel in) {
        // Reads the single string written by writeToParcel.
        this.href = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    
    /**
     * A list ref names a collection rather than one entity, so it has no id.
     */
    @Override
    public final String getId() {
        return null;
    }

    @Override
    public final String getHref() {
        return this.href;
    }
    
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The href is the whole state of the ref.
        dest.writeString(href);
    }
    
    /**
     * <p>
     * A builder for generating an {@link DataSourcePriorityListRef}.
     * <p>
     */
    public static class DataSourcePriorityListRefBuilder extends UrlTemplate {
        
        /** It is strongly encouraged that this path always be relative */
        private static final String PATH = "/v7.2/data_source_priority/";
        
        private static final String PRIORITY_FILTER_PARAM = "priority_filter";
        private static final String PRIORITY_TYPE_PARAM = "priority_type";
        private DataSourcePriorityList.PriorityListFilter filter;
        private DataSourcePriority.PriorityType type;
        
        /**
         * Default constructor
         */
        public DataSourcePriorityListRefBuilder() {
            // The builder starts from the fixed relative PATH.
            super(PATH);
        }
        
    }
}
