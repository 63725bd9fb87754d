/*
 * A Fragment carrying a raw HashMap, empty on creation, for per-instance values.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class KeyedFragment extends Fragment {
    public final HashMap values = new HashMap();
}
