/*
 * Constraint widget that keeps a growable array of child widgets. addChild appends children,
 * copyFrom rebuilds them from a source group through a widget mapping, and updateFromChildren
 * registers them with a LinearSystem before gathering the dependents of each one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget {
  public ConstraintWidget[] children = new ConstraintWidget[4];
  public int childCount = 0;

  public WidgetGroup() {
    super();
  }

  /**
   * Self and null are ignored; duplicates are not checked, so adding one widget twice stores it
   * twice.
   */
  public final void addChild(ConstraintWidget widget) {
    if (widget == this) {
      return;
    } else if (widget == null) {
      return;
    }
    int i = childCount + 1;
    // Capacity doubles when full; for example, the fifth child grows the array from 4 to 8.
    if (i > children.length) {
      children = Arrays.copyOf(children, children.length * 2);
    }
    children[childCount] = widget;
    childCount = childCount + 1;
  }

  @Override
  public void copyFrom(ConstraintWidget src, HashMap map) {
    super.copyFrom(src, map);
    WidgetGroup srcGroup = (WidgetGroup) src;
    // Resetting the count drops the old children. Each source child is replaced by its mapped
    // copy, and a child missing from the map is skipped because addChild ignores null.
    childCount = 0;
    int count = srcGroup.childCount;
    for (int i = 0; i < count; i++) {
      addChild((ConstraintWidget) map.get(srcGroup.children[i]));
    }
  }

  /** Adds each child to the system's widget list, then collects the dependents of each child. */
  public final void updateFromChildren(int orientation, LinearSystem system, ArrayList groups) {
    for (int j = 0; j < childCount; j++) {
      ConstraintWidget widget = children[j];
      // The contains check keeps a child from being listed twice in system.widgets.
      if (!system.widgets.contains(widget)) {
        system.widgets.add(widget);
      }
    }
    for (int i = 0; i < childCount; i++) {
      ViewModelResolver.collectDependents(children[i], orientation, groups, system);
    }
  }

  public void reset() {
  }
}
