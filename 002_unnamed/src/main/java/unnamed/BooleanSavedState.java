/*
 * Saved view state that adds one boolean to the superclass state, written as a single byte after
 * that state and read back in the same order by the Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState
{
    public final boolean checked;
    public static final android.os.Parcelable.Creator<BooleanSavedState> CREATOR = new TypedParcelableCreator( ( byte ) 12 );

    public BooleanSavedState( Parcelable parcelable, boolean checked )
    {
        super( parcelable );
        this.checked = checked;
    }

    public BooleanSavedState( Parcel parcel )
    {
        super( parcel );
        // Any nonzero byte reads as true; this must stay in step with the byte position used by
        // writeToParcel.
        checked = parcel.readByte() != 0;
    }

    public final void writeToParcel( Parcel parcel, int i )
    {
        super.writeToParcel( parcel, i );
        parcel.writeByte( checked ? ( byte ) 1 : ( byte ) 0 );
    }
}
