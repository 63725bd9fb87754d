/*
 * Wraps an element descriptor and reports that descriptor's name plus an "Array" suffix as its own
 * name, so "Int" becomes "IntArray".
 */
package unnamed;

public final class ArrayTypeName extends Descriptor {
    public final String arrayTypeName;

    public ArrayTypeName(ElementDescriptor elementDescriptor) {
        super(elementDescriptor);
        this.arrayTypeName = elementDescriptor.getName() + "Array";
    }

    @Override
    public String getName() {
        return this.arrayTypeName;
    }
}
