/*
 * Empty final subclass of IconImage with only a no-argument constructor.
 */
package unnamed;

public final class CoordinatorBehavior extends IconImage {

    public CoordinatorBehavior() {
    }

}
