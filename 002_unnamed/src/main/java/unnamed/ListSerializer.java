/*
 * Collection serializer whose kind byte chooses between a list and a set. Kind 0 builds ArrayLists
 * and any other kind builds LinkedHashSets, and the size, cast and insert methods follow the same
 * switch. The descriptor is built once in the constructor by wrapping the element serializer's
 * descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class ListSerializer extends BaseSerializer {
    public final byte kind;
    public final Descriptor descriptorSource;

    @Override
    public Object createCollection() {
        switch (kind) {
            case 0:
                return new ArrayList();
            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public int sizeOf(Object arg) {
        // The getClass calls null-check the argument before its size is read.
        switch (kind) {
            case 0:
                ArrayList list = (ArrayList) arg;
                list.getClass();
                return list.size();
            default:
                LinkedHashSet set = (LinkedHashSet) arg;
                set.getClass();
                return set.size();
        }
    }

    @Override
    public Object unwrap(Object arg) {
        switch (kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public ElementDescriptor getDescriptor() {
        switch (kind) {
            case 0:
                return (DescriptorImpl) descriptorSource;
            default:
                return (DescriptorImpl) descriptorSource;
        }
    }

    @Override
    public Object asCollection(Object arg) {
        switch (kind) {
            case 0:
                ArrayList list = (ArrayList) arg;
                list.getClass();
                return list;
            default:
                LinkedHashSet set = (LinkedHashSet) arg;
                set.getClass();
                return set;
        }
    }

    @Override
    public void insertAt(int i, Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ArrayList list = (ArrayList) obj;
                list.getClass();
                // Lists insert at the given index and shift later elements. Sets ignore the index
                // and append in insertion order; adding an element already present leaves the set
                // and its order unchanged.
                list.add(i, obj2);
                break;
            default:
                LinkedHashSet set = (LinkedHashSet) obj;
                set.getClass();
                set.add(obj2);
                break;
        }
    }

    public ListSerializer(KSerializer kSerializer, byte kind) {
        super(kSerializer);
        this.kind = kind;
        // Kind 1 wraps the element descriptor with tag 2, and every other kind uses tag 1. For
        // example, kind 0 gives tag 1 and kind 1 gives tag 2.
        if (kind != 1) {
            kSerializer.getClass();
            this.descriptorSource = new DescriptorImpl(Objects.requireNonNull(kSerializer.getDescriptor()), (byte) 1);
            return;
        }
        this.descriptorSource = new DescriptorImpl(Objects.requireNonNull(kSerializer.getDescriptor()), (byte) 2);
    }
}
