/*
 * Pairs a value of any type with the TimeInstant it belongs to, in an immutable holder whose two
 * fields are set once by the public constructor. Equality and hashing combine both fields and
 * allow null in either, so two instances match only when both time and value match. How the value
 * part compares depends on the value's own equals and hashCode.
 */
package com.ralrevio.common.datatypes;

public class Timed<T> {

    //-----------------------------------------------------------------
    // Members
    //-----------------------------------------------------------------

    private final TimeInstant time;
    private final T value;

    //-----------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------

    public Timed(TimeInstant time, T value) {
        super();
        this.time = time;
        this.value = value;
    }

    //-----------------------------------------------------------------
    // Accessors
    //-----------------------------------------------------------------

    public TimeInstant getTime() {
        return time;
    }

    public T getValue() {
        return value;
    }

    //-----------------------------------------------------------------
    // Object Overrides
    //-----------------------------------------------------------------

    @Override
    public String toString() {
        // Uses each field's toString, so the time shows as TimeInstant's date text plus raw
        // milliseconds, and a null field prints as null.
        return "Timed [time=" + time + ", value=" + value + "]";
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null field adds 0, which keeps hashCode consistent with equals, where two nulls count
        // as equal.
        result = prime * result + ((time == null) ? 0 : time.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // The raw cast is needed because the type argument is erased at run time; getClass only
        // confirms the object is a Timed.
        Timed other = (Timed) obj;
        if (time == null) {
            if (other.time != null)
                return false;
        } else if (!time.equals(other.time))
            return false;
        if (value == null) {
            if (other.value != null)
                return false;
        } else if (!value.equals(other.value))
            return false;
        return true;
    }


}
