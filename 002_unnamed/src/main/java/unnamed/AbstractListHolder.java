/*
 * Abstract text container element that adds four public list fields, left null until a subclass
 * assigns them.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractListHolder extends TextContainerElement {
    public ArrayList children;
    public ArrayList parents;
    public ArrayList pendingNodes;
    public ArrayList visitedNodes;
}
