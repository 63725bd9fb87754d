/*
 * Builds a Bundle snapshot of an owner object for state saving, with one class serving several
 * owner types. The kind byte picks the branch that saveState runs and so the type that source is
 * cast to; a mismatched pair throws ClassCastException. Branches either delegate to the owner,
 * copy its lists into the bundle, or, in the default case, first push the current values of
 * registered state holders and nested providers into the owner's value map and then turn that map
 * into a bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class BundleConverter implements StateBundleProvider {
    public final byte kind;
    public final Object source;

    public BundleConverter(byte b, Object obj) {
        this.kind = b;
        this.source = obj;
    }

    @Override // unnamed.StateBundleProvider
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return SavedStateOwner.buildSavedState((SavedStateOwner) this.source);
            case 1:
                {
                    ParcelableListStore listStore = (ParcelableListStore) this.source;
                    Map lists = listStore.getLists();
                    Bundle bundle = new Bundle();
                    for (Map.Entry entry : (Set<Map.Entry>) lists.entrySet()) {
                        String str = (String) entry.getKey();
                        List list = (List) entry.getValue();
                        // putParcelableArrayList takes only an ArrayList, so any other List
                        // implementation is copied into a new ArrayList, while an ArrayList is
                        // passed as it is.
                        bundle.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                    }
                    return bundle;
                }
            case 2:
                {
                    androidx.fragment.app.y owner = (androidx.fragment.app.y) this.source;
                    return owner.e0();
                }
            case 3:
                {
                    PrivacyCenterPresenter privacyCenterPresenter = (PrivacyCenterPresenter) this.source;
                    Bundle saved = privacyCenterPresenter.getSavedState();
                    // A null saved state is replaced by Bundle.EMPTY, so this branch never returns
                    // null.
                    return saved == null ? Bundle.EMPTY : saved;
                }
            case 4:
                {
                    NavHostFragment navHostFragment = (NavHostFragment) this.source;
                    int i = navHostFragment.q;
                    // Zero is treated as "no graph id", so only a nonzero id is written under the
                    // graph id key; e.g. q = 7 gives a bundle mapping that key to 7, while q = 0
                    // gives Bundle.EMPTY.
                    if (i != 0) {
                        return BundleFactory.bundleOf(TuplesKt.to("android-support-nav:fragment:graphId", Integer.valueOf(i)));
                    }
                    return Bundle.EMPTY;
                }
            default:
                {
                    NetworkMonitor networkMonitor = (NetworkMonitor) this.source;
                    LinkedHashMap linkedHashMap = (LinkedHashMap) networkMonitor.flows;
                    // Each flow's current value is stored under its key through set before the
                    // values map is read below, so the bundle holds the latest values.
                    for (Iterator iterator = CollectionsHelper.toMap(linkedHashMap).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry2 = (Map.Entry) iterator.next();
                        String str2 = (String) entry2.getKey();
                        MutableStateHolder mutableStateHolder = (MutableStateHolder) ((StateSource) entry2.getValue());
                        networkMonitor.set(mutableStateHolder.getValue(), str2);
                    }
                    LinkedHashMap linkedHashMap2 = (LinkedHashMap) networkMonitor.providers;
                    // Nested providers are asked for their own bundles, which are stored under
                    // their keys, so the result can contain bundles inside the bundle.
                    for (Iterator iterator2 = CollectionsHelper.toMap(linkedHashMap2).entrySet().iterator(); iterator2.hasNext();) {
                        Map.Entry entry3 = (Map.Entry) iterator2.next();
                        String str3 = (String) entry3.getKey();
                        networkMonitor.set(((StateBundleProvider) entry3.getValue()).saveState(), str3);
                    }
                    Map map = (Map) networkMonitor.values;
                    Pair[] pairArr;
                    // An empty values map gives a zero-length pair array instead of building a
                    // list.
                    if (map.isEmpty()) {
                        pairArr = new Pair[0];
                    } else {
                        ArrayList pairs = new ArrayList(map.size());
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            pairs.add(TuplesKt.to((String) entry.getKey(), entry.getValue()));
                        }
                        pairArr = (Pair[]) pairs.toArray(new Pair[0]);
                    }
                    // Arrays.copyOf passes a same-length copy of the pairs as the varargs
                    // argument.
                    return BundleFactory.bundleOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
                }
        }
    }
}
