/*
 * Paged list of promotional preferences built on AbstractEntityList. getListKey tells the
 * superclass the JSON key "promotional_preferences", and createRef tells it how to wrap an href in
 * a PromotionalListRef. The Parcel constructor and CREATOR restore a list by delegating entirely
 * to the superclass.
 */
package com.ua.zenvenix.internal.promotional;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.AbstractEntityList;

public class PromotionalList extends AbstractEntityList<Promotional, PromotionalListRef>
{

	public PromotionalList()
	{

	}
	
	private PromotionalList(Parcel in)
    {
	    super(in);
    }

    /** {@inheritDoc} */
	@Override
    public final String getListKey()
    {
	    return LIST_KEY;
    }

    /** {@inheritDoc} */
	@Override
	public final PromotionalListRef createRef(String href)
	{
		return new PromotionalListRef(href);
	}

	/** {@inheritDoc} */
    @SuppressWarnings({ "unchecked", "rawtypes", "JavadocReference" })
    public static Parcelable.Creator<PromotionalList> CREATOR = new Parcelable.Creator()
    {
        /** {@inheritDoc} */
        @Override
        public final PromotionalList createFromParcel(Parcel in)
        {
            return new PromotionalList(in);
        }

        /** {@inheritDoc} */
        @Override
        public final PromotionalList[] newArray(int size)
        {
            return new PromotionalList[size];
        }
    };

    /**
     * Static, so it is already set when getListKey runs, even though it is declared last.
     */
    private static final String LIST_KEY = "promotional_preferences";


}
