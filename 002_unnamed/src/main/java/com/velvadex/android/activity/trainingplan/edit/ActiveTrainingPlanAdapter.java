/*
 * Shows one title row per TrainingPlan from the list given to the constructor and reports a tapped
 * title to a single TrainingPlanClickedListener. The list is held by reference, not copied, so
 * callers that change it must notify the adapter themselves.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import java.util.ArrayList;

import unnamed.TrainingPlan;
import unnamed.TrainingPlanClickedListener;

public class ActiveTrainingPlanAdapter extends RecyclerView.Adapter<ActiveTrainingPlanAdapter.ActiveTrainingPlanViewHolder>
{

	private ArrayList<TrainingPlan> trainingPlans;
	private TrainingPlanClickedListener trainingPlanClickedListener;


	public ActiveTrainingPlanAdapter(ArrayList<TrainingPlan> trainingPlans)
	{
		this.trainingPlans = trainingPlans;
	}

	@Override
	public ActiveTrainingPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v;
		// attachToRoot is false because RecyclerView attaches the row itself.
		v = inflater.inflate(R.layout.training_plan_edit_item, parent, false);

		return new ActiveTrainingPlanViewHolder(v);
	}

	public class ActiveTrainingPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		public TextView textView;

		public ActiveTrainingPlanViewHolder(View itemView)
		{
			super(itemView);
			// Tagging the row with its holder lets code holding only the view get back to it.
			itemView.setTag(this);

			textView = (TextView) itemView.findViewById(R.id.tp_title);
			// Only the title view takes clicks, not the whole row.
			textView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v)
		{
			// NO_POSITION occurs while a row is being removed or before a data change is laid out;
			// returning avoids calling get(-1) on the list.
			int position = getAdapterPosition();
			if (position == RecyclerView.NO_POSITION)
			{
				return;
			}
			// The listener must be set through setOnTrainingPlanClickListener before any tap,
			// since it is called here without a null check.
			trainingPlanClickedListener.onTrainingPlanClicked(trainingPlans.get(position));
		}
	}

	@Override
	public void onBindViewHolder(ActiveTrainingPlanViewHolder holder, int position)
	{
		holder.textView.setText(trainingPlans.get(position).getName());
	}

	@Override
	public int getItemCount()
	{
		return trainingPlans.size();
	}

	public void setOnTrainingPlanClickListener(TrainingPlanClickedListener listener)
	{
		this.trainingPlanClickedListener = listener;
	}

	public static TrainingPlanClickedListener getTrainingPlanClickedListener(
			ActiveTrainingPlanAdapter instance)
	{
		return instance.trainingPlanClickedListener;
	}

	public static ArrayList getTrainingPlans(
			ActiveTrainingPlanAdapter instance)
	{
		return instance.trainingPlans;
	}
}
