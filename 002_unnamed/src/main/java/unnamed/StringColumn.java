package unnamed;

/**
 * The name the entity databases give a String column ({@link TextColumn}).
 */
public class StringColumn extends TextColumn {
    public StringColumn(int index, String name) {
        super(index, name);
    }
}
