/*
 * Subclass of g35 that only passes a k35 to the superclass.
 */
package unnamed;

public final class ConfigWrapper extends g35 {

    public ConfigWrapper(k35 wrapped) {
        super(wrapped);
    }

}
