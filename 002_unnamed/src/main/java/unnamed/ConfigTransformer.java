/*
 * Builds message state for a conversation from a tag and the delivery code in the config's
 * settings. Mode 0 wraps the work: it makes a fresh StateBuilder, runs a mode-1 transformer with
 * the same tag and config on the builder's messageState, and returns a ConversationState built
 * from that builder. In both modes the incoming state is only null-checked; its contents are not
 * read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConfigTransformer implements Function1 {
    public final String tag;
    public final ListItem2 config;
    /**
     * Holds 0 for the ConversationState path; any other value takes the MessageState path.
     */
    public final byte mode;

    public ConfigTransformer(String tag, ListItem2 config, byte mode) {
        this.mode = mode;
        this.tag = tag;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = true;
        switch (this.mode) {
            case 0:
                ((ConversationState) obj).getClass();
                StateBuilder builder = new StateBuilder((byte) 8);
                builder.messageState = (MessageState) new ConfigTransformer(this.tag, this.config, (byte) 1).invoke((MessageState) builder.messageState);
                return new ConversationState(builder);
            // Starts from a new MessageState rather than the incoming one. The tag must be
            // non-null, or the getClass() check throws.
            default:
                ((MessageState) obj).getClass();
                String tag = this.tag;
                ListItem2 config = this.config;
                DeliveryState deliveryState = DeliveryState.NONE;
                tag.getClass();
                Integer code = config.context.getSettings().getDeliveryCode();
                // 0x2f is the mask of arguments given explicitly
                if ((0x2f & 1) == 0) {
                    tag = null;
                }
                if ((0x2f & 2) == 0) {
                    deliveryState = null;
                }
                boolean flag = (0x2f & 4) == 0 ? false : enabled;
                Integer initialCode = (0x2f & 0x10) != 0 ? null : code;
                tag.getClass();
                deliveryState.getClass();
                // Passes the new state through two MessageState.copy calls, each with its own bit
                // mask as the last argument. The first call is given the settings' delivery code
                // again and the second is given DeliveryState.INBOUND_FAILED.
                return MessageState.copy(MessageState.copy(new MessageState(tag, deliveryState, flag, null, initialCode, false), null, null, false, config.context.getSettings().getDeliveryCode(), null,
                        false, 55), null, DeliveryState.INBOUND_FAILED, false, null, null, false, 61);
        }
    }
}
