/*
 * Holds a temperature as an immutable value stored only in degrees Celsius, and the private
 * constructor means instances come from the two static factories. Fahrenheit input is converted to
 * Celsius once, in fromDegreesFahrenheit, and asDegreesFahrenheit converts back on each call, so
 * both directions go through the paired static conversion helpers. No equals or hashCode is
 * defined, so two instances with the same reading compare by identity.
 */
package com.ralrevio.common.datatypes;

public class Temperature {

    //-----------------------------------------------------------------
    // Members
    //-----------------------------------------------------------------

    private final double degreesCelcius;

    //-----------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------

    private Temperature(double degreesCelcius) {
        super();
        this.degreesCelcius = degreesCelcius;
    }

    //-----------------------------------------------------------------
    // Accessors
    //-----------------------------------------------------------------

    /**
     * @return this temperature expressed as degrees celcius
     */
    public double asDegreesCelcius() {
        return degreesCelcius;
    }

    /**
     * @return this temperature expressed as degrees fahrenheit
     */
    public double asDegreesFahrenheit() {
        return convertDegreesCelciusToFahrenheit(degreesCelcius);
    }

    //-----------------------------------------------------------------
    // Object Overrides
    //-----------------------------------------------------------------

    @Override
    public String toString() {
        return "Temperature [degreesCelcius=" + degreesCelcius + "]";
    }

    //-----------------------------------------------------------------
    // Conversion 
    //-----------------------------------------------------------------

    public static double convertDegreesCelciusToFahrenheit(double degreesCelcius) {
        // The double operand makes the whole expression floating point, e.g. 100 °C gives 100 * 9
        // / 5 + 32 = 212.
        return (degreesCelcius * 9 / 5) + 32;
    }

    public static double convertDegreesFahrenheitToCelcius(double degreesFahrenheit) {
        // The literal 5.0 keeps the ratio in floating point, since 5 / 9 in int arithmetic would
        // be 0; e.g. 212 °F gives 180 * 5 / 9 = 100.
        return (degreesFahrenheit - 32) * (5.0 / 9);
    }

    //-----------------------------------------------------------------
    // Factories
    //-----------------------------------------------------------------

    public static Temperature fromDegreesCelcius(double degreesCelcius) {
        return new Temperature(degreesCelcius);
    }

    public static Temperature fromDegreesFahrenheit(double degreesFahrenheit) {
        // e.g. 32 °F is stored as 0, so the field always holds Celsius.
        final double degreesCelcius = convertDegreesFahrenheitToCelcius(degreesFahrenheit);
        return new Temperature(degreesCelcius);
    }

}
