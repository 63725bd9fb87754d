package unnamed

import com.velvadex.android.stats.record.RecordStatView

/**
 * The choices of the customize stat dialog for one stat cell.
 */
interface StatDialogListener {
    fun onRemoveClicked(position: Int)
    fun onAddClicked(statView: RecordStatView)
    fun onChangeClicked(statView: RecordStatView)
}
