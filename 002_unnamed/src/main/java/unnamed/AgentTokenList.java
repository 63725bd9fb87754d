/*
 * Builds a space-separated "name/version" string from a fixed prefix set plus a live, shared set
 * of extra entries. The prefix is joined once at construction, while format reads the extra
 * entries on every call under a lock on the wrapped HashSet.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AgentTokenList {
    public final String prefix;
    public final TaggedWrapper tokenSet;

    public AgentTokenList(Set set, TaggedWrapper taggedWrapper) {
        this.prefix = join(set);
        this.tokenSet = taggedWrapper;
    }

    /**
     * Every element must be a LibraryVersion. Entries a/1 and b/2 give "a/1 b/2", with no trailing
     * space, and an empty set gives "". The order is the set's own iteration order.
     */
    public static String join(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String format() {
        Set set;
        TaggedWrapper taggedWrapper = this.tokenSet;
        synchronized (((HashSet) taggedWrapper.target)) {
            set = Collections.unmodifiableSet((HashSet) taggedWrapper.target);
        }
        boolean isEmpty = set.isEmpty();
        String str = this.prefix;
        // With no extra entries the prefix is returned as is, without a trailing space.
        if (isEmpty) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str);
        sb.append(' ');
        Set set2 = null;
        synchronized (((HashSet) taggedWrapper.target)) {
            set2 = Collections.unmodifiableSet((HashSet) taggedWrapper.target);
        }
        sb.append(join(set2));
        return sb.toString();
    }
}
