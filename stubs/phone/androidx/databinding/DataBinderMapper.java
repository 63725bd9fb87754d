// Stand-in for androidx.databinding's runtime (databinding-runtime, which no registry here serves): the base of the
// generated mappers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Makes the generated binding class of a layout id; null for a layout it does not know. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
