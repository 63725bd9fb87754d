/*
 * Attribute converter between a persisted java.sql.Date and a mapped LocalDate. The two static
 * helpers do the conversion, and both pass null through as null.
 */
package unnamed;

import java.sql.Date;
import java.time.LocalDate;

public final class SqlDateConverter implements AttributeConverter
{
    public static LocalDate toLocalDate( java.sql.Date date )
    {
        if ( date == null )
            return null;
        return date.toLocalDate();
    }
    public static java.sql.Date toSqlDate( LocalDate localDate )
    {
        if ( localDate == null )
            return null;
        // The conversion uses the year, month and day of the LocalDate.
        return java.sql.Date.valueOf( localDate );
    }
    public final Object convertToMapped( Class cls, Object obj )
    {
        // The Class argument is not used; an argument that is not a java.sql.Date throws
        // ClassCastException.
        return toLocalDate( ( java.sql.Date )obj );
    }
    public final Object convertToPersisted( Object obj )
    {
        return toSqlDate( ( LocalDate )obj );
    }
    public final Class getMappedType()
    {
        return LocalDate.class;
    }
    public final Integer getPersistedSize()
    {
        return null;
    }
    public final Class getPersistedType()
    {
        return java.sql.Date.class;
    }
}
