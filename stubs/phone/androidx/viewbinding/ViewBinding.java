// Stand-in for androidx.viewbinding (the view binding runtime of the Android build tools, which no registry
// here serves): the members that the generated binding classes call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; its root is the layout's top view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
