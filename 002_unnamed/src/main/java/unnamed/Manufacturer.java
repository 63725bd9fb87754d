/*
 * Device makers, each carrying a fixed integer code returned by getValue.
 */
package unnamed;

public enum Manufacturer {
    Fire(2),
    Android(1),
    Huawei(13);
    
    private final int value;

    private Manufacturer(int n) {
        this.value = n;
    }

    public final int getValue() {
        return this.value;
    }
}
