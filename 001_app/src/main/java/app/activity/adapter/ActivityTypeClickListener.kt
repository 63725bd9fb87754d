/*
 * Handles a tap on a picker row: sends the chosen id over /activity_type, stores it as the current
 * activity, sets stateFlag, then rebinds every row so the highlight moves.
 */
package app.activity.adapter

import android.util.Log
import android.view.View

class ActivityTypeClickListener (val adapter: ActivityPickerAdapter, val activityId: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        Log.d(adapter.viewModel.wearRemoteManager.tag, "Changing activity")
        adapter.viewModel.wearRemoteManager.sendMessage("/activity_type", activityId)
        adapter.viewModel.activityTypeManager.activityType.id = activityId
        adapter.viewModel.stateFlag.value = true
        adapter.notifyDataSetChanged()
    }
}
