/*
 * Maps RequestError.ErrorKind ordinals to switch labels: RETRYABLE to 1, UNAUTHORIZED to 2, and
 * every other kind to 0.
 */
package unnamed;

public abstract class ErrorKindSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RequestError.ErrorKind.values().length];
        iArr[RequestError.ErrorKind.RETRYABLE.ordinal()] = 1;
        iArr[RequestError.ErrorKind.UNAUTHORIZED.ordinal()] = 2;
        $EnumSwitchMapping$0 = iArr;
    }
}
