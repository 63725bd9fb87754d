/*
 * Carries the result of an ANT IPC call across a Binder boundary: a Bundle plus a list of IBinder
 * objects. Callers fill it with setBundle and addBinder, then Android parcels it through
 * writeToParcel and rebuilds it through CREATOR. Both parts sit in a nested BundleData, which is
 * itself parcelled inside a one-entry Bundle under a fixed key, so writer and reader must use the
 * same key.
 */
package com.dsi.ant.channel.ipc.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AntIpcResult implements Parcelable
{
    /**
     * Holds the payload; its own parcel layout is an int marker, then the Bundle, then the binder
     * list.
     */
    private static final class BundleData implements Parcelable
    {
        public Bundle bundle;
        public ArrayList<IBinder> binders;

        public BundleData()
        {
            bundle = null;
            // Starts with an empty list so addBinder can append at once; bundle stays null until
            // setBundle is called.
            binders = new ArrayList<IBinder>();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        public static final Parcelable.Creator<BundleData> CREATOR = new Parcelable.Creator<BundleData>() {

            @Override
            public BundleData createFromParcel(Parcel source)
            {
                // Skips the leading int written by writeToParcel so the bundle and binder reads
                // line up with the written order.
                source.readInt();
                BundleData b = new BundleData();
                b.bundle = source.readBundle();
                b.binders = source.createBinderArrayList();
                return b;
            }

            @Override
            public BundleData[] newArray(int size)
            {
                return new BundleData[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(1);
            dest.writeBundle(bundle);
            dest.writeBinderList(binders);
        }
    }

    private BundleData bundleData = new BundleData();

    public AntIpcResult()
    {
    }

    public void setBundle(Bundle b)
    {
        this.bundleData.bundle = b;
    }

    public void addBinder(IBinder b)
    {
        this.bundleData.binders.add(b);
    }

    public Bundle getBundleReturned()
    {
        return bundleData.bundle;
    }

    public ArrayList<IBinder> getBindersReturned()
    {
        // Returns the same list that addBinder appends to, not a copy.
        return bundleData.binders;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    private AntIpcResult(Parcel source)
    {
        // The data is carried as a parcelable wrapped inside a bundle
        Bundle fromParcel = source.readBundle();
        fromParcel.setClassLoader(BundleData.class.getClassLoader());  // Need to do this to make sure its using the right class loader
        bundleData = fromParcel.getParcelable("com.dsi.ant.channel.antipcresult.bundledata");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Wraps bundleData in a fresh Bundle on each call; the private constructor reads it back
        // under the same key.
        Bundle b = new Bundle();
        b.putParcelable("com.dsi.ant.channel.antipcresult.bundledata", bundleData);
        dest.writeBundle(b);
    }

    public static final Parcelable.Creator<AntIpcResult> CREATOR = new Parcelable.Creator<AntIpcResult>() {

        @Override
        public AntIpcResult createFromParcel(Parcel source)
        {
            return new AntIpcResult(source);
        }

        @Override
        public AntIpcResult[] newArray(int size)
        {
            return new AntIpcResult[size];
        }
    };
}
