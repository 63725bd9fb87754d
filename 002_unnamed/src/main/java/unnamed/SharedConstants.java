/*
 * Interface constant holding one shared CompatHelper built from the byte value 3.
 */
package unnamed;

public interface SharedConstants {
    CompatHelper defaultMode = new CompatHelper((byte) 3);
}
