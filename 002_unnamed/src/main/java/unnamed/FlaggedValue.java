package unnamed;

/** Holds a flag together with a value. */
public final class FlaggedValue {
    public final boolean flag;
    public final Payload payload;

    public FlaggedValue(int flag, Payload payload) {
        // Any nonzero int becomes true; 2 and -1 both set the flag.
        this.flag = flag != 0;
        this.payload = payload;
    }
}
