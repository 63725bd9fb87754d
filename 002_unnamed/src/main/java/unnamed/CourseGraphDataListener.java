/*
 * Callback that receives a CourseGraphData once it is finished.
 */
package unnamed;

import com.velvadex.android.graphs.line.CourseGraphData;

public interface CourseGraphDataListener {
	void onDataFinished(CourseGraphData data);
}
