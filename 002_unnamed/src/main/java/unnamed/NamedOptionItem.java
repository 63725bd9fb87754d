/*
 * Holds an XML node's label, boxed enabled flag, leading and trailing options and item list, all
 * null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public abstract class NamedOptionItem extends XmlNode {

    public String label = null;
    public Boolean enabledFlag = null;
    public OptionNode leadingOption = null;
    public OptionNode trailingOption = null;
    public ArrayList items = null;


    @Override
    public final String toString() { return toDisplayString(); }
}
