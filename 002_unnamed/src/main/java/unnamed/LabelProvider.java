/*
 * Contract for any object able to supply one text label.
 */
package unnamed;

public interface LabelProvider
{
    String getLabel();
}
