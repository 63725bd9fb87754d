/*
 * ZeroBaseHolder subclass whose constructors both pass 0 to super, with a static helper that
 * appends strings in order.
 */
package unnamed;

public class TextBuilder extends ZeroBaseHolder {
    public TextBuilder() {
        super(0);
    }

    public static void appendAll(StringBuilder sb, String... strArr) {
        for (String str : strArr) {
            sb.append(str);
        }
    }

    public TextBuilder(int i) {
        super(0);
    }
}
