/*
 * Declares a final class that adds no members to the class it extends.
 */
package unnamed;

public final class EmptyFragment extends androidx.fragment.app.y {

}
