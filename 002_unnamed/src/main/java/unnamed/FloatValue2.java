package unnamed;

public final class FloatValue2 {
    /**
     * A mutable holder. It is null until a value is set.
     */
    public Float value;

    public FloatValue2() {
    }
}
