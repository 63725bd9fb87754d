/*
 * Context-menu item that carries a TextClassification and an index alongside its key. toString
 * prints it as a TextContextMenuRemoteActionItem.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuItem2 extends TextContextMenuComponent {
    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuItem2(Object obj, TextClassification textClassification, int i) {
        super(obj);
        this.textClassification = textClassification;
        this.index = i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuRemoteActionItem(key=");
        // The inherited value field is printed under the key label.
        sb.append(this.value);
        sb.append(", textClassification=");
        sb.append(this.textClassification);
        sb.append(", index=");
        return StringUtils.appendValueAndClose(sb, this.index, ')');
    }
}
