/*
 * Shows the comments on one workout. onStartSafe reads the WorkoutInfo from the fragment arguments
 * and, when it has a server creation date, retrieveFeeds sends a Volley GET for that workout's
 * comments. The request carries a tag so that onPauseSafe can cancel it. FriendActivityListener
 * takes the parsed CommentWrapper, and populateComments inflates one row per comment into
 * commentList, or hides the whole fragment view when there are none.
 */
package com.velvadex.android.activity.workout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.format.NameFormat;
import com.velvadex.android.activity.login.TourChild;
import com.velvadex.android.activity.login.TourFragment;
import com.velvadex.android.api.GsonRequest;
import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.api.MMFAPIParameters;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.api3.Response31;
import com.velvadex.android.dal.workouts.Comment;
import com.velvadex.android.dal.workouts.CommentList;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.storage.UserInfo;
import com.milenex.android2.R;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("rawtypes")
public class WorkoutCommentsFragment extends BaseFragment {

    /**
     * Container that gets one inflated row per comment; populateComments clears it before
     * refilling it.
     */
    private LinearLayout commentList;
    private WorkoutInfo workoutInfo;
    /**
     * Set from the workout's server creation date before the request is sent, and used as the
     * baseline that hides comment dates equal to the workout's own.
     */
    private DateTime workoutDateTime;

    @Inject
    RequestQueue requestQueue;

    @Inject
    NameFormat nameFormat;

    /**
     * The "workoutinfo" key must match the key that onStartSafe reads back.
     */
    public static Bundle createArgs(WorkoutInfo workoutInfo) {
        Bundle args = new Bundle();

        args.putSerializable("workoutinfo", workoutInfo);
        return args;
    }

    public static WorkoutCommentsFragment newInstance(WorkoutInfo workoutInfo) {
        WorkoutCommentsFragment frag = new WorkoutCommentsFragment();
        frag.setArguments(createArgs(workoutInfo));

        return frag;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comments_view, container, false);

        // The spinner turned on here is turned off by the response and error callbacks, or in
        // onStartSafe when no request is sent.
        getHostActivity().setSupportProgressBarIndeterminateVisibility(true);
        commentList = (LinearLayout) view.findViewById(R.id.commentsList);

        return view;
    }

    @Override
    public void onStartSafe() {
        // Read on every start, and retrieveFeeds relies on this field being non-null.
        workoutInfo = (WorkoutInfo) getArguments().getSerializable("workoutinfo");

        if (workoutInfo == null) {
            MmfLogger.error("WorkoutCommentsFragment: Supplied workoutinfo is null!");
            getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
        } else if (workoutInfo.getServerCreateDate() != null) {
            workoutDateTime = new DateTime(workoutInfo.getServerCreateDate());
            retrieveFeeds();
        } else {
            getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
        }

    }

    @Override
    public void onPauseSafe() {
        if (requestQueue != null) {
            // Uses the same tag that retrieveFeeds puts on the request, so a pending comment fetch
            // is dropped and Volley delivers no callback for it.
            requestQueue.cancelAll("CommentVolleyTag");
        }
    }

    /**
     * Precondition: workoutInfo and workoutDateTime are already set, which onStartSafe does before
     * calling this.
     */
    public void retrieveFeeds() {
        MMFAPIParameters params = new MMFAPIParameters("json");
        params.put("workout_id", workoutInfo.getWorkoutId());

        Class<CommentWrapper> wrapperClass = CommentWrapper.class;
        String url = MMFAPI.composeUrl("www.velvadex.com", "workout/api/0.2/comment/", params
                .getParameters());

        // One listener class serves as both the success and the error listener; its raw use here
        // is why the class suppresses rawtypes warnings.
        GsonRequest<CommentWrapper> request = new GsonRequest<CommentWrapper>(wrapperClass, Request.Method.GET, url, new FriendActivityListener(),
                new FriendActivityListener());
        request.setTag("CommentVolleyTag");
        requestQueue.add(request);
    }

    /**
     * A concrete subclass gives GsonRequest a plain Class to deserialize into, since a class
     * literal cannot name Response31<CommentList>.
     */
    public static class CommentWrapper extends Response31<CommentList> {

    }

    private void populateComments(List<Comment> commentListItems) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Removes rows from an earlier response so that a repeated start does not duplicate them.
        commentList.removeAllViews();

        if (commentListItems.size() > 0) {
            // Walks the list from last to first, so the last comment appears at the top; for
            // example, comments [a, b, c] are shown as c, b, a.
            for (int i = commentListItems.size() - 1; i >= 0; i--) {
                Comment commentItem = commentListItems.get(i);

                // get the view and the important pieces of it
                View rowView = layoutInflater.inflate(R.layout.listitem_workout_comment, null);
                TextView userName = (TextView) rowView.findViewById(R.id.workoutCommentName);
                TextView date = (TextView) rowView.findViewById(R.id.workoutCommentDate);
                TextView commentText = (TextView) rowView.findViewById(R.id.workoutCommentText);

                userName.setText(nameFormat.format(commentItem.firstName, commentItem.lastName, true));

                // Don't show the date if it's the same as the workout's
                DateTime dt = new DateTime(commentItem.date);
                // When the dates are equal, the date view keeps whatever the layout gives it.
                if (!dt.equals(workoutDateTime)) {
                    date.setText(dt.howLongAgo(getContext()));
                }

                commentText.setText(commentItem.text);

                // Index size-1 is the first row added, so the top row hides its divider; with a
                // single comment, that one row has none.
                if (i == commentListItems.size() - 1) {
                    rowView.findViewById(R.id.divider).setVisibility(View.GONE);
                }

                commentList.addView(rowView);
            }
        } else {
            // With no comments the fragment's root view is hidden, and no shown code makes it
            // visible again.
            getView().setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unchecked")
    private class FriendActivityListener<T> implements Response.ErrorListener, Response.Listener<T> {

        @Override
        public void onResponse(T response) {

            // Skips all work when the fragment is no longer attached to its activity.
            if (isAdded()) {

                // The cast holds because this listener is only registered on the
                // GsonRequest<CommentWrapper> built in retrieveFeeds.
                CommentList commentInfo = ((CommentWrapper) response).getData();
                List<Comment> commentList = commentInfo.comments;

                // A null list skips populating, but the spinner is still turned off.
                if (commentList != null) {
                    populateComments(commentList);
                }

                getHostActivity().setSupportProgressBarIndeterminateVisibility(false);

            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (isAdded()) {

            	// networkResponse is null for failures with no HTTP reply, such as timeouts; a 401
            	// logs the user out and opens the tour on its login screen.
            	if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
					UserInfo.logout();
					
					HostActivity.show(appContext, TourFragment.class, TourFragment.createArgs(TourChild.LOGIN), true);
            	}
            	else {
            		MmfLogger.error("Error getting friend activity feed", error);
            	}
                // Logged for every error, whichever branch ran above.
                MmfLogger.error("Error getting workout comments", error);
                getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
            }
        }
    }
}
