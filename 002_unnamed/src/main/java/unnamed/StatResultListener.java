/*
 * Callback that receives a record stat view together with a stat type.
 */
package unnamed;

import com.velvadex.android.stats.StatType;
import com.velvadex.android.stats.record.RecordStatView;

public interface StatResultListener {
    void onResult(RecordStatView delegate, StatType statType);
}
