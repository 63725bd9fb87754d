/*
 * Holds a mutable text string and an item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class TextBuffer {
    public String text;

    public final ArrayList items = new ArrayList();
}
