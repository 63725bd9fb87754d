/*
 * Abstract TouchHelperCallback holding private default swipe (4) and drag (0) direction values.
 */
package unnamed;

public abstract class DefaultSwipeDragCallback extends TouchHelperCallback {

    private int mDefaultSwipeDirs = 4;
    private int mDefaultDragDirs = 0;

}
