/*
 * Three-argument callback that forwards a URI handler and its arguments to a view-holder function
 * of either the image or the text message delegate, chosen by the kind byte.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import zendesk.core.ui.android.internal.model.MessageActionSize;
import zendesk.messaging.android.internal.WebViewUriHandler;
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate;

public final class MessageContentRenderer implements Function3 {
    public final byte kind;
    public final WebViewUriHandler handler;

    public MessageContentRenderer(WebViewUriHandler handler, byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object text, Object action, Object size) {
        switch (this.kind) {
            // Kind 0 routes to the image delegate and any other kind to the text delegate; the
            // casts fail on arguments of other types.
            case 0:
                return ImageMessageContainerAdapterDelegate.ViewHolder.g(this.handler, (String)text, (MessageActionSize)action, (String)size);
            default:
            return  TextMessageContainerAdapterDelegate.ViewHolder.l(this.handler, (String)text, (MessageActionSize)action, (String)size);
        }
    }
}
