/*
 * Context menu entry holding a label, an int icon value and a click callback, on top of the key
 * kept by its parent type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends TextContextMenuComponent {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextContextMenuItem(key=");
        builder.append(this.key);
        builder.append(", label=\"");
        builder.append(this.label);
        builder.append("\", leadingIcon=");
        // onClick is left out of the text; the label is quoted, and the closing parenthesis is
        // passed to the helper.
        return StringUtils.appendAndBuild(builder, this.leadingIcon, ')');
    }
}
