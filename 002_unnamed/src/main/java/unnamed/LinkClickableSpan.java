/*
 * A clickable text span that sends its url to the TextCellView's link listener when one is set.
 * When none is set, the click goes to the given URLSpan.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class LinkClickableSpan extends ClickableSpan {

    public final TextCellView cellView;
    public final String url;
    public final URLSpan fallbackSpan;

    public LinkClickableSpan(TextCellView cellView, String url, URLSpan fallbackSpan) {
        this.cellView = cellView;
        this.url = url;
        this.fallbackSpan = fallbackSpan;
    }

    @Override
    public final void onClick(View widget) {
        // The listener is read on every click, not at construction, so a listener set after the
        // span was made still gets the url.
        LinkClickListener onLinkClicked = cellView.a.b;
        if (onLinkClicked != null) {
            onLinkClicked.invoke(url);
        } else {
            fallbackSpan.onClick(widget);
        }
    }
}
