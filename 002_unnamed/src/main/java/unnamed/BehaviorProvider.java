/*
 * Supplies a LayoutBehavior to whichever caller asks for one.
 */
package unnamed;

public interface BehaviorProvider {
   LayoutBehavior getBehavior();
}
