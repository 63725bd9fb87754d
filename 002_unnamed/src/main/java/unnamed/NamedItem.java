package unnamed;

/**
 * Base class for items identified by a name.
 */
public abstract class NamedItem {

    /**
     * Name as given; it may be null.
     */
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
