/*
 * Element base whose addChild admits only XmlTextNode children; any other node, including null,
 * raises an XmlException.
 */
package unnamed;

public abstract class TextContainerElement extends BaseEntity {
    @Override
    public final void addChild(XmlNode node) throws XmlException {
        if (!(node instanceof XmlTextNode)) {
            throw new XmlException("Text content elements cannot contain " + node + " elements.");
        } else {
            children.add(node);
        }
    }
}
