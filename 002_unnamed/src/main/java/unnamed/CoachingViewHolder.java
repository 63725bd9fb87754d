/*
 * Base RecyclerView holder that keeps the FormCoachingModuleHelper given at construction and
 * leaves binding an item to subclasses through onBind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper;

public abstract class CoachingViewHolder extends RecyclerView.ViewHolder {

    private final FormCoachingModuleHelper coachingModuleHelper;

    public CoachingViewHolder(View view, FormCoachingModuleHelper coachingModuleHelper) {
        super(view);
        this.coachingModuleHelper = coachingModuleHelper;
    }

    public final FormCoachingModuleHelper getCoachingModuleHelper() {
        return this.coachingModuleHelper;
    }

    public final void hideView(View hideView) {
        // Visibility value 8 together with zero-by-zero LinearLayout params makes the view take no
        // room in its parent.
        hideView.setVisibility(8);
        hideView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    }

    public abstract void onBind(Object obj);
}
