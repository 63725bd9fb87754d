/*
 * Holds one non-null JSON primitive: a Number, a String or a Boolean. Getters convert on demand,
 * passing numbers through and parsing strings. getAsNumber wraps a String in a new ParsedNumber on
 * each call. Equality and hashing compare integral numbers by value across types, so Integer 5 and
 * Long 5 are equal and hash alike. Other numbers are compared as doubles or exact decimals.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class PrimitiveValue extends JsonElement {
    public final Serializable value;

    public PrimitiveValue(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public PrimitiveValue(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    public PrimitiveValue(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public static boolean isIntegral(PrimitiveValue primitiveValue) {
        Serializable serializable = primitiveValue.value;
        if (!(serializable instanceof Number)) {
            return false;
        }
        Number number = (Number) serializable;
        // Only BigInteger, Long, Integer, Short and Byte count as integral. Double, Float,
        // BigDecimal and any other Number are not.
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    @Override // unnamed.JsonElement
    public final BigDecimal getAsBigDecimal() {
        Serializable serializable = this.value;
        if (serializable instanceof BigDecimal) {
            return (BigDecimal) serializable;
        }
        // Any non-BigDecimal value goes through its string form, so Integer 7 is parsed from "7".
        return NumberChecks.parseBigDecimal(getAsString());
    }

    @Override // unnamed.JsonElement
    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).booleanValue();
        }
        // Boolean.parseBoolean is true only for "true" in any case, so the number 1 yields false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override // unnamed.JsonElement
    public final double getAsDouble() {
        return this.value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override // unnamed.JsonElement
    public final int getAsInt() {
        // intValue truncates, so Double 3.9 gives 3, while the String "3.9" makes parseInt throw
        // NumberFormatException.
        return this.value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrimitiveValue.class != obj.getClass()) {
            return false;
        }
        PrimitiveValue primitiveValue = (PrimitiveValue) obj;
        Serializable serializable = primitiveValue.value;
        boolean isIntegral = isIntegral(this);
        Serializable serializable2 = this.value;
        if (isIntegral && isIntegral(primitiveValue)) {
            // If either side is a BigInteger, exact BigIntegers are compared. Otherwise long
            // values are compared, so Byte 5 equals Long 5.
            if ((serializable2 instanceof BigInteger) || (serializable instanceof BigInteger)) {
                return getAsBigInteger().equals(primitiveValue.getAsBigInteger());
            }
            return getAsNumber().longValue() == primitiveValue.getAsNumber().longValue();
        } else if (!(serializable2 instanceof Number) || !(serializable instanceof Number)) {
            // If either value is not a number, plain equals decides, so the String "5" never
            // equals Integer 5.
            return serializable2.equals(serializable);
        } else {
            if (!(serializable2 instanceof BigDecimal) || !(serializable instanceof BigDecimal)) {
                double asDouble = getAsDouble();
                double asDouble2 = primitiveValue.getAsDouble();
                // Mixed numbers are compared as doubles, so Integer 1 equals Double 1.0. NaN is
                // treated as equal to NaN, unlike ==.
                return asDouble == asDouble2 || (Double.isNaN(asDouble) && Double.isNaN(asDouble2));
            }
            // compareTo ignores scale, so BigDecimal 1.0 equals 1.00.
            return getAsBigDecimal().compareTo(primitiveValue.getAsBigDecimal()) == 0;
        }
    }

    @Override // unnamed.JsonElement
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        // The constructors accept only the three types checked above, so this branch serves only
        // as a guard.
        TypeErrors.unexpected(serializable.getClass(), "Unexpected value type: ");
        return null;
    }

    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        if (isIntegral(this)) {
            // Integral non-BigInteger values are widened through longValue.
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String asString = getAsString();
        NumberChecks.checkNumber(asString);
        // A non-integral value takes its string form, so Double 2.5 becomes "2.5", which cannot be
        // parsed as a BigInteger.
        return new BigInteger(asString);
    }

    public final int hashCode() {
        long doubleToLongBits;
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else {
            Serializable serializable = this.value;
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Integral values hash from their long and other numbers from their double bits. The 64
        // bits are then folded into 32 as in Long.hashCode, so Integer 5 and Long 5 both hash to
        // 5.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            // A new ParsedNumber wraps the string on every call, with no caching.
            return new ParsedNumber((String) serializable);
        }
        BindingFailures.fail("Primitive is neither a number nor a string");
        return null;
    }
}
