/*
 * A criteria item with a free-form name and an untyped value. CriteriaGsonAdapter uses it for any
 * key without a dedicated type, setting the package-visible name and a String value. Only the
 * value goes into a parcel.
 */
package com.ua.zenvenix.group.objective;

import android.os.Parcel;
import android.os.Parcelable;

public class CriteriaItemImpl implements CriteriaItem<Object> {

    private Object value;
    /**
     * Transient, so Gson skips it. It is not parcelled either, so an item rebuilt from a Parcel
     * has a null name.
     */
    transient String name;

    /**
     * Instantiates a new CriteriaItemImpl.
     */
    public CriteriaItemImpl() {
        super();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }


    /******* Parcelable implementation *********/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts only types Parcel knows how to write, such as the Strings the adapter
        // stores.
        dest.writeValue(this.value);
    }

    private CriteriaItemImpl(Parcel in) {
        // Uses the boot class loader of Object, which is enough for platform types like String but
        // not for app classes.
        this.value = in.readValue(Object.class.getClassLoader());
    }

    public static final Parcelable.Creator<CriteriaItemImpl> CREATOR = new Parcelable.Creator<CriteriaItemImpl>() {
        public CriteriaItemImpl createFromParcel(Parcel source) {
            return new CriteriaItemImpl(source);
        }

        public CriteriaItemImpl[] newArray(int size) {
            return new CriteriaItemImpl[size];
        }
    };
}
