package unnamed;

public abstract class FlagsBase {
    public final boolean firstEnabled;
    public final boolean secondEnabled;

    // A set bit disables the corresponding flag.
    public FlagsBase(final int flags) {
        this.firstEnabled = (flags & 1) == 0;
        this.secondEnabled = (flags & 2) == 0;
    }
}
