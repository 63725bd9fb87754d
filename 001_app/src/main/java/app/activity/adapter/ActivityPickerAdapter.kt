/*
 * Supplies a RecyclerView with one row per activity id from the top_activities string array. Each
 * row shows the id's name and is tinted for the activity currently held by the
 * ActivityTypeManager. Each row gets an ActivityTypeClickListener that reports the choice through
 * viewModel, so viewModel must be assigned before any row is clicked.
 */
package app.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.workout.stats.ActivityPickerViewModel
import app.activity.viewholder.ActivityTypeViewHolder
import com.milenex.android2.R
import wear.units.ActivityTypeManager

class ActivityPickerAdapter(val context: Context, val activityTypeManager: ActivityTypeManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Array order sets row order and row count. Each entry is an id string, used both as a key
     * into activityTypeNames and as the value compared with the current activity id.
     */
    private val activityTypes = context.resources.getStringArray(R.array.top_activities)
    lateinit var viewModel: ActivityPickerViewModel
    /**
     * An id missing from this map is not an error: onBindViewHolder falls back to the
     * activity_type_16 name.
     */
    private val activityTypeNames = hashMapOf(
        "16" to R.string.activity_type_16,
        "9" to R.string.activity_type_9,
        "36" to R.string.activity_type_36,
        "204" to R.string.activity_type_204,
        "208" to R.string.activity_type_208,
        "12" to R.string.activity_type_12,
        "105" to R.string.activity_type_105,
        "197" to R.string.activity_type_197,
        "24" to R.string.activity_type_24,
        "266" to R.string.activity_type_266,
        "172" to R.string.activity_type_172,
        "124" to R.string.activity_type_124,
        "41" to R.string.activity_type_41,
        "146" to R.string.activity_type_146,
        "103" to R.string.activity_type_103,
        "243" to R.string.activity_type_243,
        "211" to R.string.activity_type_211,
        "109" to R.string.activity_type_109,
        "136" to R.string.activity_type_136,
        "140" to R.string.activity_type_140
    )


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderActivity = holder as ActivityTypeViewHolder
        val activityId = activityTypes[position]
        val titleId = activityTypeNames[activityId] ?: R.string.activity_type_16
        val colorId: Int
        val currentActivityId = activityTypeManager.activityType.id
        // The comparison is on strings, so only the row whose array entry equals the manager's
        // current id is drawn in genericBlue, and every other row is drawn in white.
        if (currentActivityId == activityId) {
            colorId = R.color.genericBlue
        } else {
            colorId = R.color.white
        }
        holderActivity.nameText.setTextColor(context.getColor(colorId))
        holderActivity.nameText.setText(context.getString(titleId))
        holderActivity.itemView.setOnClickListener(ActivityTypeClickListener(this, activityId))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_activity_list_item, parent, false)
        return ActivityTypeViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return activityTypes.size
    }


}
