/*
 * Describes one step of a CSS selector: a combinator, an optional tag name, attribute tests and
 * pseudo-classes. toString rebuilds its selector text from these parts. For example, combinator 2,
 * tag "a" and one attribute whose operator normalizes to 1, with name href and value x, prints ">
 * a[href=x]".
 */
package unnamed;

import java.util.ArrayList;

public final class CssSelector {

    /**
     * Only 2 and 3 print a prefix in toString, so 1 and any other value print nothing before the
     * tag.
     */
    public int combinator = 0;
    public String tagName = null;
    public ArrayList<CssAttribute> attributes = null;
    public ArrayList<CssPseudoClass> pseudoClasses = null;

    public CssSelector(int combinator, String tagName) {
        // A combinator of 0 is stored as 1, so it prints the same as 1.
        this.combinator = combinator == 0 ? 1 : combinator;
        this.tagName = tagName;
    }

    /**
     * The attribute list is created on the first call only, so a selector without attributes keeps
     * the field null and toString skips it.
     */
    public final void addAttribute(int operator, String attName, String value) {
        ArrayList<CssAttribute> attributes = this.attributes;
        if (attributes == null) {
            attributes = new ArrayList<>();
            this.attributes = attributes;
        }
        attributes.add(new CssAttribute(attName, operator, value));
    }

    @Override
    public final String toString() {

        StringBuilder buf = new StringBuilder();

        switch (combinator) {
            case 2:
                buf.append("> ");
                break;
            case 3:
                buf.append("+ ");
        }

        // A null tag prints as the universal "*", so "> *" stands for combinator 2 with no tag.
        buf.append(tagName == null ? "*" : this.tagName);

        if (attributes != null) {
            for (CssAttribute attr : attributes) {

                buf.append('[');
                buf.append(attr.name);
                // If the normalized operator is not 1, 2 or 3, only the name is printed, as in
                // "[name]", and the value is dropped.
                switch (StringUtils.normalizeOperator(attr.operation)) {
                    case 1:
                        buf.append('=');
                        buf.append(attr.value);
                        break;
                    case 2:
                        buf.append("~=");
                        buf.append(attr.value);
                        break;
                    case 3:
                        buf.append("|=");
                        buf.append(attr.value);
                        break;
                }
                buf.append(']');
            }
        }
        if (pseudoClasses != null) {
            for (CssPseudoClass pseudo : pseudoClasses) {
                buf.append(':');
                // Each pseudo-class is appended through its own string form after a colon.
                buf.append(pseudo);
            }
        }
        return buf.toString();
    }
}
