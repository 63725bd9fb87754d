/*
 * Precomputes tables that map ConversationActivityType and ParticipantType ordinals to case
 * numbers starting at 1, for lookup by ordinal().
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$ConversationActivityType;
    public static final int[] $SwitchMap$unnamed$ParticipantType;

    static {
        // Sized by values().length so every constant has a slot; constants not listed below keep
        // 0.
        int[] iArr = new int[ConversationActivityType.values().length];
        // A NoSuchFieldError from a constant missing at run time is swallowed, leaving that slot 0
        // while the rest of the table still loads.
        try {
            iArr[ConversationActivityType.CONVERSATION_READ.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConversationActivityType.CONVERSATION_ROUTING_QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConversationActivityType.CONVERSATION_ROUTING_ASSIGNED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ConversationActivityType.CONVERSATION_ROUTING_CLEARED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$unnamed$ConversationActivityType = iArr;
        int[] iArr2 = new int[ParticipantType.values().length];
        try {
            iArr2[ParticipantType.USER.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[ParticipantType.BUSINESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$unnamed$ParticipantType = iArr2;
    }
}
