package unnamed;

import java.util.HashMap;

/**
 * Fragment holding an untyped map that starts empty.
 */
public class KeyedFragment extends androidx.fragment.app.o {
    public final HashMap values = new HashMap();
}
