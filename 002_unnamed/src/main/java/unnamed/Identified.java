/*
 * Read access to an id, a title and an active flag.
 */
package unnamed;

public interface Identified {
    String getId();

    String getTitle();

    boolean isActive();
}
