/*
 * Abstract source of two integer resource ids, one for a message and one for a title.
 */
package unnamed;

public abstract class DialogLabels {
    public abstract int getMessageRes();
    public abstract int getTitleRes();
}
