/*
 * Holds optional, required and terms lists of strings. The fields have no initializer, so each
 * getter returns null until its field is set.
 */
package unnamed;

import java.util.List;

public class ConsentLists {

    @Exposed
    private List<String> optional;

    @Exposed
    private List<String> required;

    @Exposed
    private List<String> tos;

    public final List getOptional() {
        return this.optional;
    }

    public final List getRequired() {
        return this.required;
    }

    public final List getTos() {
        return this.tos;
    }
}
