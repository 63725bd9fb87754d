/*
 * Mutable period whose int values are stored in field-type order, with cloning and copying from
 * another period. copyFrom matches each source field to a slot in this period's type by identity
 * and builds the result in a scratch array before replacing the values. A null source resets every
 * value to zero, and a nonzero value in a field this type lacks makes the copy fail without
 * changing anything.
 */
package unnamed;

public final class MutablePeriod extends AbstractPeriod implements Cloneable
{
    private static final long serialVersionUID = 3436451121567212165L;

    public MutablePeriod( Chronology chronology )
    {
        super( chronology );
    }

    public final Object clone()
    {
        try
        {
            return super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
            // The class implements Cloneable, so super.clone is not expected to throw here, and
            // reaching this point is treated as an internal error.
            throw new InternalError( "Clone error" );
        }
    }

    public final void copyFrom( MutablePeriod source )
    {
        int[] values = this.values;
        int len = values.length;

        if ( source == null )
        {
            // Copying a zero-filled array clears every value.
            System.arraycopy( new int[size()], 0, values, 0, len );
            return;
        }
        // Results gather in tmp and reach values only at the end, so the early return on an
        // unsupported field leaves the current values untouched.
        int[] tmp = new int[size()];
        int size = source.size();

        for ( int i = 0; i < size; i++ )
        {
            DurationField2 field = source.getFieldType( i );
            int value = source.values[i];

            int index = -1;
            DurationField2[] fields = getType().types;
            // Fields are matched by reference equality with this period's type list.
            for ( int k = 0, l = fields.length; k < l; k++ ) {
                if ( fields[k] == field ) {
                    index = k;
                    break;
                }
            }
            if ( index == -1 )
            {
                // An unsupported field is ignored when its value is 0; for example a source days
                // value of 0 is skipped, while 3 fails the copy.
                if ( value != 0 )
                {
                    Checks.fail( StringUtils.append( new StringBuilder( "Period does not support field '" ), field.name, "'" ) );
                    return;
                }
            }
            else
            {
                tmp[index] = value;
            }
        }
        System.arraycopy( tmp, 0, values, 0, len );
    }

    public MutablePeriod( MutablePeriod source, Chronology chronology )
    {
        super( source, chronology );
    }
}
