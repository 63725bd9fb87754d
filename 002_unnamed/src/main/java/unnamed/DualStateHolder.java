/*
 * Keeps two observable state values that both start from the same object and reads them through
 * the getters of BaseHolder3. This class writes only the primary value, so through its own methods
 * the secondary value keeps its starting value.
 */
package unnamed;

public final class DualStateHolder extends BaseHolder3  {
    public final StateValue primary;
    public final StateValue secondary;

    public DualStateHolder(Object obj) {
        super((byte) 11);
        this.primary = ComposeStateFactory.create(obj);
        this.secondary = ComposeStateFactory.create(obj);
    }

    @Override
    public final Object getPrimary() {
        return this.primary.getValue();
    }

    @Override
    public final Object getSecondary() {
        return this.secondary.getValue();
    }

    @Override
    public final void setPrimary(Object value) {
        this.primary.setValue(value);
    }
}
