/*
 * Holds an immutable weight in kilograms, created only via fromKilograms since the constructor is
 * private.
 */
package com.ralrevio.common.datatypes;

public class Weight {

    //-----------------------------------------------------------------
    // Members
    //-----------------------------------------------------------------

    private final double kilograms;

    //-----------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------

    private Weight(double kilograms) {
        super();
        this.kilograms = kilograms;
    }

    //-----------------------------------------------------------------
    // Accessors
    //-----------------------------------------------------------------

    public double asKilograms() {
        return kilograms;
    }

    @Override
    public String toString() {
        // Concatenation prints the raw double, e.g. 70 kg shows as "Weight [kilograms=70.0]".
        return "Weight [kilograms=" + kilograms + "]";
    }
    
    //-----------------------------------------------------------------
    // Factories
    //-----------------------------------------------------------------

    public static Weight fromKilograms(double kilograms) {
        // No range check is made, so zero, negative or NaN kilograms are stored as given.
        return new Weight(kilograms);
    }
}
