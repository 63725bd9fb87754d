/*
 * Looks up three non-public selection methods on AbsListView and AdapterView by reflection, once,
 * at class load. It publishes them in static fields together with a flag that tells callers
 * whether the lookups succeeded.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
	public static final Method positionSelectorMethod;
	/**
	 * Callers must check this flag before invoking any of the methods, which may be null when it
	 * is false.
	 */
	public static final boolean reflectionAvailable;
	public static final Method setNextSelectedPositionIntMethod;
	public static final Method setSelectedPositionIntMethod;

	static {
		Method positionSelector = null;
		Method setSelectedPositionInt = null;
		Method setNextSelectedPositionInt = null;
		boolean available = false;
		try {
			positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
			positionSelector.setAccessible(true);
			setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
			setSelectedPositionInt.setAccessible(true);
			setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE);
			setNextSelectedPositionInt.setAccessible(true);
			// Reached only after all three lookups succeed; if one is missing the flag stays
			// false, yet methods found before the failure are still published.
			available = true;
		} catch (NoSuchMethodException e) {
			// A missing method is logged and swallowed, so the class still loads.
			e.printStackTrace();
		}
		setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
		setSelectedPositionIntMethod = setSelectedPositionInt;
		positionSelectorMethod = positionSelector;
		reflectionAvailable = available;
	}
}
