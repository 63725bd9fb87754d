/*
 * Five value types, each with an id, a display name and a prose definition; only the display name
 * is exposed, through getName, so BOOL gives Boolean.
 */
package unnamed;

public enum SchemaType {
    FLOAT32("float32", "Float32", "The set of all IEEE-754 single-precision 32-bit floating-point numbers"),
    FLOAT64("float64", "Float64", "The set of all IEEE-754 double-precision 64-bit floating-point numbers"),
    INT32("int32", "Int32", "The set of all signed 32-bit integers (-2,147,483,648 to 2,147,483,647)"),
    STRING("string", "String", "A UTF-8 string up to 1024 characters in length"),
    BOOL("bool", "Boolean", "Represents the boolean values of true and false");

    /**
     * Stored per constant alongside id and name; final, so it is set once in the constructor.
     */
    private final String definition;
    private final String id;
    private final String name;

    SchemaType(String id, String name, String definition) {
        this.id = id;
        this.name = name;
        this.definition = definition;
    }

    public final String getName() {
        return this.name;
    }
}
