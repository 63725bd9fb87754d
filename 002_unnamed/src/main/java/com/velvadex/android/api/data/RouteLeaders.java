/*
 * Groups a route's name and id with an ordered list of leaderboard entries. Entries are appended
 * with addLeader and read back by index or as the whole list. Each LeaderInfo keeps a user's
 * names, id, completion date, time in seconds and pace, and builds a short display name from
 * whichever names are present.
 */
package com.velvadex.android.api.data;

import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class RouteLeaders
{

    private String routeName;
    private Long routeId;
    private List<LeaderInfo> leaders;

    public RouteLeaders(String routeName, Long routeId)
    {
        leaders = new ArrayList<LeaderInfo>();
        this.routeName = routeName;
        this.routeId = routeId;
    }

    public String getRouteName()
    {
        return routeName;
    }

    public Long getRouteId()
    {
        return routeId;
    }

    public void addLeader(LeaderInfo leader)
    {
        leaders.add(leader);
    }

    public int getLeaderSize()
    {
        return leaders.size();
    }

    public List<LeaderInfo> getLeaders()
    {
        // Returns the internal list, so a caller that modifies it changes this object.
        return leaders;
    }

    public LeaderInfo getLeader(int at)
    {
        // An index at or past the end returns null instead of throwing; a negative index still
        // reaches List.get, which throws for it.
        return at < leaders.size() ? leaders.get(at) : null;
    }

    public static class LeaderInfo
    {
        private String firstName;
        private String lastName;
        private String userName;
        private String userId;
        private DateTime done;
        private long seconds;
        private double pace;

        public LeaderInfo(String first, String last, String user, String userId, DateTime done, long sec,
                double pace)
        {
            // Empty names are stored as null so that getDisplayName skips them. The done date is
            // stored as a new DateTime built from the argument.
            this.firstName = (Utils.isEmpty(first)) ? null : first;
            this.lastName = (Utils.isEmpty(last)) ? null : last;
            this.userName = (Utils.isEmpty(user)) ? null : user;
            this.userId = userId;
            this.done = new DateTime(done);
            this.seconds = sec;
            this.pace = pace;
        }

        /**
         * Uses the first rule that fits: first name plus last initial, so "jane" and "doe" give
         * the capitalized first name followed by " D."; then first name alone; then last initial
         * alone; then the user name; otherwise "User " plus the user id.
         */
        public String getDisplayName()
        {
            String dispName;

            if (Utils.isEmpty(firstName) == false && Utils.isEmpty(lastName) == false)
            {
                dispName = Utils.capitalize(firstName) + " " + lastName.substring(0, 1).toUpperCase() + ".";

            }
            else if (Utils.isEmpty(firstName) == false)
            {
                dispName = Utils.capitalize(firstName);
            }
            else if (Utils.isEmpty(lastName) == false)
            {
                dispName = lastName.substring(0, 1).toUpperCase() + ".";
            }
            else if (userName != null)
            {
                dispName = userName;
            }
            else
            {
                dispName = "User " + userId;
            }

            return dispName;

        }

        public String getUserId()
        {
            return userId;
        }

        public DateTime getDate()
        {
            return done;
        }

        public long getTime()
        {
            return seconds;
        }

        public double getPace()
        {
            return pace;
        }

        public String getTimeString()
        {
            return Utils.secondsToTimeStr(seconds);
        }
    }
}
