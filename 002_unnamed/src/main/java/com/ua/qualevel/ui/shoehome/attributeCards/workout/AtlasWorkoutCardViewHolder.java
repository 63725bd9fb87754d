/*
 * Binds an AtlasWorkoutCard to the workout card views. While the card is loading, the name and
 * date are hidden and a progress ring rotates, driven by a ValueAnimator whose update listener
 * sets the ring's angle. Once the card has loaded, the animation is stopped. An empty card hides
 * the stats and icon and drops the click handler. A card with a workout shows duration, pace,
 * cadence and icon from the card's formatting methods and asks a workout card presenter for
 * details on click.
 */
package com.ua.qualevel.ui.shoehome.attributeCards.workout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.UaCountDownRing;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil;
import com.velvadex.android.device.UaCountDownRingUtil;
import com.ua.qualevel.ui.shoehome.attributeCards.AtlasCardViewHolder;
import com.ua.qualevel.ui.shoehome.attributeCards.AtlasShoeAttributeCardContract;

public class AtlasWorkoutCardViewHolder extends AtlasCardViewHolder
{
    private Context context;

    private TextView nameTextView;
    private TextView dateTextView;
    private TextView timeTextView;
    private TextView paceTextView;
    private TextView cadenceTextView;
    private ImageView iconTextView;
    private View workoutLoadingProgressRingLayout;
    private UaCountDownRing workoutLoadingProgressRing;

    /**
     * Obtained once per holder at construction, then started or cancelled on each bind according
     * to the card's loading state.
     */
    private ValueAnimator rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation();

    public AtlasWorkoutCardViewHolder(@NonNull View itemView, @Nullable
            AtlasShoeAttributeCardContract.BasePresenter presenter)
    {
        super(itemView, presenter);
        this.context = itemView.getContext();

        TextView label = itemView.findViewById(R.id.atlas_workout_label);
        nameTextView = itemView.findViewById(R.id.atlas_workout_name);
        dateTextView = itemView.findViewById(R.id.atlas_workout_date);
        timeTextView = itemView.findViewById(R.id.atlas_workout_time);
        paceTextView = itemView.findViewById(R.id.atlas_workout_pace);
        cadenceTextView = itemView.findViewById(R.id.atlas_workout_cadence);
        iconTextView = itemView.findViewById(R.id.atlas_workout_icon);
        workoutLoadingProgressRingLayout = itemView.findViewById(R.id.progress_countdown_ring_layout);
        workoutLoadingProgressRing = itemView.findViewById(R.id.atlas_lifetime_stats_loading_countdown_ring);
    }

    private ValueAnimator.AnimatorUpdateListener radarAnimationListener = new ValueAnimator.AnimatorUpdateListener()
    {
        @Override
        public void onAnimationUpdate(ValueAnimator animator)
        {
            if(workoutLoadingProgressRing != null)
            {
                // The cast expects the rotation animator to produce Float values, which are
                // applied directly as the ring's rotation angle.
                float angle = (Float) animator.getAnimatedValue();
                workoutLoadingProgressRing.setRotationAngle(angle);
            }
        }
    };

    public void setWorkoutCard(@NonNull AtlasWorkoutCard workoutCard)
    {
        boolean isLoading = workoutCard.isLoading();
        // INVISIBLE rather than GONE keeps the space of the name and date reserved while the
        // progress ring is shown.
        nameTextView.setVisibility(!isLoading ? View.VISIBLE : View.INVISIBLE);
        dateTextView.setVisibility(!isLoading ? View.VISIBLE : View.INVISIBLE);
        workoutLoadingProgressRingLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        if(!isLoading)
        {
            rotationAnimation.removeUpdateListener(radarAnimationListener);
            rotationAnimation.cancel();
        }
        else
        {
            workoutLoadingProgressRing.setShaderFactory(UaCountDownRingUtil.getFadingShaderFactory(Color
                    .argb(255, 220, 0, 28), Color.argb(255, 255, 42, 0)));
            // The listener is removed before it is added, so a rebind while loading never
            // registers it more than once.
            rotationAnimation.removeUpdateListener(radarAnimationListener);
            rotationAnimation.addUpdateListener(radarAnimationListener);
            rotationAnimation.start();
        }

        // For an empty card, the name is a placeholder string from resources and the date is null,
        // which leaves the date view blank.
        nameTextView.setText(workoutCard.getNameString(context));
        dateTextView.setText(workoutCard.getDateString(context));

        if (workoutCard.isEmpty())
        {
            timeTextView.setVisibility(View.INVISIBLE);
            paceTextView.setVisibility(View.INVISIBLE);
            cadenceTextView.setVisibility(View.INVISIBLE);
            iconTextView.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
        else
        {
            timeTextView.setVisibility(View.VISIBLE);
            paceTextView.setVisibility(View.VISIBLE);
            cadenceTextView.setVisibility(View.VISIBLE);
            iconTextView.setVisibility(View.VISIBLE);

            // The card converts its time from seconds to milliseconds and uses H:mm:ss from one
            // hour up. For example, 3725 seconds gives 3,725,000 ms and shows 1:02:05, while 125
            // seconds shows 2:05.
            timeTextView.setText(workoutCard.getDurationString());
            // Pace is the workout time divided by the distance in the card's units. For example,
            // 1800 seconds over 5 units gives 360,000 ms per unit, shown as 6:00 inside the metric
            // or imperial label.
            paceTextView.setText(workoutCard.getPaceString(context));
            // The card doubles the stored cadence before formatting, so a stored 85 is shown as
            // 170.
            cadenceTextView.setText(workoutCard.getCadenceString(context));
            iconTextView.setImageResource(workoutCard.getIconRes());
            // The click listener is set only for non-empty cards and is cleared for empty ones, so
            // a recycled empty card does not keep the last listener.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The presenter is read and type-checked at click time, so a click does
                    // nothing unless it is a workout card presenter at that moment.
                    AtlasShoeAttributeCardContract.BasePresenter presenter = getPresenter();
                    if (presenter instanceof AtlasShoeAttributeCardContract.WorkoutCardPresenter)
                    {
                        ((AtlasShoeAttributeCardContract.WorkoutCardPresenter) presenter).onRequestShowWorkoutDetails();
                    }
                }
            });
        }
    }
}
