/*
 * Kinds of message content and message actions, with one shared companion instance.
 */
package unnamed;

public enum MessageType {
    TEXT,
    CAROUSEL,
    FILE,
    IMAGE,
    LINK_MESSAGE_ACTION,
    WEBVIEW_MESSAGE_ACTION;

    public static final MessageTypeCompanion companion = new MessageTypeCompanion((byte) 0);

    MessageType() {
    }
}
