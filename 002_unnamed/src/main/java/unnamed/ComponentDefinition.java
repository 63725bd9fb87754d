/*
 * Declares a component that lists its dependencies and builds itself from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentDefinition {
    List dependencies();

    Object create(Context context);
}
