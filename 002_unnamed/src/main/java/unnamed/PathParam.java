/*
 * A keyed parameter whose key is always the literal "path", holding one value.
 */
package unnamed;

public final class PathParam extends KeyedParameter {

    public ParameterValue value;

    @Override
    public final String getKey() {
        return "path";
    }
}
