package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
	public static final Method positionSelectorMethod;
	public static final boolean reflectionAvailable;
	public static final Method setNextSelectedPositionIntMethod;
	public static final Method setSelectedPositionIntMethod;

	static {
		Method method = null;
		Method method2 = null;
		Method method3 = null;
		boolean z = false;
		// All three lookups share one try. If any fails, reflectionAvailable stays false while
		// earlier fields may still be set, so check the flag before invoking any.
		try {
			method = AbsListView.class.getDeclaredMethod("positionSelector", Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
			method.setAccessible(true);
			method2 = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
			method2.setAccessible(true);
			method3 = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE);
			method3.setAccessible(true);
			z = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		setNextSelectedPositionIntMethod = method3;
		setSelectedPositionIntMethod = method2;
		positionSelectorMethod = method;
		reflectionAvailable = z;
	}
}
