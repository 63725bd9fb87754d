/*
 * Passes its TextView to the androidx.recyclerview.widget.o constructor and keeps it, typed, in
 * itemText.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder extends androidx.recyclerview.widget.o {
    public final TextView itemText;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.itemText = textView;
    }
}
