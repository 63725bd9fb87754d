/*
 * Builds a lookup table that turns each MessageType ordinal into a case number from 1 to 6: TEXT,
 * FILE, FORM, FORM_RESPONSE, CAROUSEL and IMAGE, in that order. Any other constant's slot stays 0.
 */
package unnamed;

public abstract class CanvasDrawScopeStub {
    public static final int[] $SwitchMap$unnamed$MessageType;

    static {
        int[] map = new int[MessageType.values().length];
        // Each NoSuchFieldError catch leaves that one slot at 0 instead of failing class
        // initialisation.
        try {
            map[MessageType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MessageType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MessageType.FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MessageType.FORM_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MessageType.CAROUSEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MessageType.IMAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$MessageType = map;
    }
}
