package com.velvadex.android.activity.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennora.baselayer.component.listitem.ListItemCard;
import com.ua.zenvenix.workout.Workout;
import com.velvadex.android.R;

/**
 * A row of the workouts list (a card): the workout's name and its start date; in selection mode a
 * check box that shows whether it is selected. A tap or a long press goes to the listener.
 */
public class WorkoutViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
        void onWorkoutSelected(Workout workout, int position);

        void onLongClick(int position);
    }

    private final ListItemCard card;

    WorkoutViewHolder(View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.card_item);
    }

    void bind(final Workout workout, String date, boolean selectionMode, boolean selected, final Listener listener) {
        card.setTitleText(workout.getName() == null ? "" : workout.getName());
        card.setSubtitleText(date);
        card.setCheckboxVisible(selectionMode);
        card.setCheckboxChecked(selected);
        View.OnClickListener click = v -> listener.onWorkoutSelected(workout, getAdapterPosition());
        card.setCardClickListener(click);
        card.setCheckBoxClickListener(click);
        card.setCardLongClickListener(v -> {
            listener.onLongClick(getAdapterPosition());
            return true;
        });
    }
}
