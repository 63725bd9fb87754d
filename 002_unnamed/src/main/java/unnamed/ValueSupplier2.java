package unnamed;

/**
 * Supplies a value; by default there is none.
 */
public abstract class ValueSupplier2 {
    /**
     * Subclasses override this. Callers must handle a null value.
     */
    public PainterResource getValue() {
        return null;
    }
}
