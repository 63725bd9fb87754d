/*
 * Binds one row of a challenge list, either a brand challenge or a group challenge, into a
 * thumbnail, brand line, name, date line and participant count, and makes a click on the whole row
 * open the matching screen. The constructor looks up the child views once and fixes the host
 * prefix, analytics sink and joined flag for the holder's life. Each bind call then overwrites the
 * row's text and the fields its click handler reads later, so a click acts on the most recent
 * bind. Both bind paths share the date-pattern choice and the participant-count formatting.
 */
package com.velvadex.android.activity.challenge.challengelist;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.challenge.groupchallengecreate.view.ChallengeDetailsFragment;
import com.velvadex.android.activity.challenge.leaderboard.LeaderBoardFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.ui.view.BaseViewHolder;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.internal.brandchallenge.BrandChallenge;
import com.ua.zenvenix.user.User;

import java.util.Date;
import java.util.Locale;

public class ChallengeViewHolder extends BaseViewHolder {
    private static final String DATE_FORMAT = "MMM d";
    private static final String DATE_FORMAT_DAY_FIRST = "d MMM";

    /**
     * Prefix joined directly to each brand challenge's web endpoint; no separator is inserted
     * between the two.
     */
    private String wwwHost;
    private AnalyticsManager analytics;

    private ImageView thumbnail;
    private TextView brandText;
    private TextView nameText;
    private TextView dateText;
    private TextView statusText;
    /**
     * Set by the brand bind and read only when the row is clicked, together with name.
     */
    private String webUrl;
    private String name;
    /**
     * Fixed at construction; it picks the click target for groups and the event name for brand
     * challenges.
     */
    private boolean isJoined;
    /**
     * Set by the group bind; both group click listeners read it at click time, not at bind time.
     */
    private Group group;

    public ChallengeViewHolder(View itemView, boolean isJoined, String wwwHost, AnalyticsManager analytics) {
        super(itemView);

        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        brandText = (TextView) itemView.findViewById(R.id.brand_text);
        nameText = (TextView) itemView.findViewById(R.id.name_text);
        dateText = (TextView) itemView.findViewById(R.id.date_text);
        statusText = (TextView) itemView.findViewById(R.id.status_text);
        this.isJoined = isJoined;
        this.wwwHost = wwwHost;
        this.analytics = analytics;
    }

    public void bind(BrandChallenge challenge) {
        Context context = itemView.getContext();
        // Plain concatenation: a host "H" and an endpoint "/c/7" give "H/c/7".
        webUrl = String.format("%s%s", wwwHost, challenge.getWebEndpoint());
        name = challenge.getName();
        imageLoader.loadImage(thumbnail, challenge.getBrandImageUrl(context));
        brandText.setText(challenge.getBrandName());
        nameText.setText(challenge.getName());
        Date date = challenge.getEndDate();
        String dateFormat = getDateFormat(context);
        // The end date is formatted with the locale-chosen pattern and placed into the "ends"
        // string; for example, "MMM d" renders the fourth of March as "Mar 4".
        dateText.setText(context.getString(R.string.challenges_ends, DateFormat.format(dateFormat, date)));
        setParticipantCount(challenge.getParticipationCount(), context);
        // Each bind installs a fresh listener that replaces any earlier one, so a reused row never
        // keeps a group click target.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChallengeWebViewFragment.showChallenge((HostActivity) v.getContext(),
                        webUrl,
                        name,
                        isJoined);

                // One event category with two event names: joined rows log a view and unjoined
                // rows log a selection, each tagged with the challenge name.
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.CHALLENGES,
                        isJoined ? "view_brand_challenge" : "select_brand_challenge", name);
            }
        });
    }

    public void bind(Group group, User owner) {
        Context context = itemView.getContext();
        this.group = group;
        // Without an owner the default avatar is set directly; with one, the same drawable is
        // passed to the image loader as well.
        if (owner != null) {
            imageLoader.loadImage(thumbnail, owner.getUserProfilePhoto().getMedium(), R.drawable.avatar_run_male_80);
        } else {
            thumbnail.setImageResource(R.drawable.avatar_run_male_80);
        }
        // Groups have no brand, so the line is cleared; otherwise text from an earlier brand bind
        // of this holder would stay.
        brandText.setText(null);
        nameText.setText(group.getName());
        Date startDate = group.getGroupObjective().getStartDate();
        Date endDate = group.getGroupObjective().getEndDate();
        String dateFormat = getDateFormat(context);
        // With no end date only the bare start date is shown, without the "ends" wording.
        if (endDate == null) {
            dateText.setText(String.format(Locale.getDefault(), "%s", DateFormat.format(dateFormat, startDate)));
        } else {
            dateText.setText(context.getString(R.string.challenges_ends, DateFormat.format(dateFormat, endDate)));
        }
        setParticipantCount(group.getMemberCount(), context);

        // Joined groups open the leaderboard and unjoined groups open the details screen; the
        // listener is replaced on every bind.
        if (isJoined) {
            itemView.setOnClickListener(new MyViewLeaderBoardClick());
        } else {
            itemView.setOnClickListener(new MyViewInviteClick());
        }
    }

    private class MyViewLeaderBoardClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((HostActivity) v.getContext()).show(LeaderBoardFragment.class, LeaderBoardFragment.createArgs(group, null));
            // Navigation always happens, but the event is logged only when the group has a
            // reference with an id.
            if (group.getRef() != null && group.getRef().getId() != null) {
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.FRIEND_CHALLENGES,
                                            "view_friend_challenge", group.getRef().getId());
            }
        }
    }

    private class MyViewInviteClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((HostActivity) v.getContext()).show(ChallengeDetailsFragment.class, ChallengeDetailsFragment.createArgs(group, null));
            if (group.getRef() != null && group.getRef().getId() != null) {
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.FRIEND_CHALLENGES,
                                            "select_friend_challenge", group.getRef().getId());
            }
        }
    }

    /**
     * Chooses month-first or day-first from the locale's date order. An order starting with 'M',
     * or with 'y' then 'M', gives "MMM d" ("Mar 4"); any other order, such as one starting with
     * 'd', gives "d MMM" ("4 Mar").
     */
    private String getDateFormat(Context context) {
        try {
            char[] pattern = DateFormat.getDateFormatOrder(context);

            if (pattern[0] == 'M') {
                return DATE_FORMAT;
            } else if (pattern[0] == 'y' && pattern[1] == 'M') {
                return DATE_FORMAT;
            } else {
                return DATE_FORMAT_DAY_FIRST;
            }
        } catch (Exception e) {
            // Any failure while reading the order falls back to month-first.
            return DATE_FORMAT;
        }
    }

    /**
     * The plural form is chosen from the real count, but the number shown is abbreviated above
     * 1000. 2500 becomes "2k" and 1999 becomes "1k" because integer division truncates; exactly
     * 1000 stays "1000".
     */
    private void setParticipantCount(int count, Context context) {
        String formatString = context.getResources().getQuantityString(R.plurals.challenges_participants, count);

        final String participantText;
        if (count > 1000) {
            String kValue = String.format(Locale.getDefault(), "%dk", count / 1000);
            participantText = String.format(Locale.getDefault(), formatString, String.valueOf(kValue));
        } else {
            participantText = String.format(Locale.getDefault(), formatString, String.valueOf(count));
        }
        statusText.setText(participantText);
    }
}
