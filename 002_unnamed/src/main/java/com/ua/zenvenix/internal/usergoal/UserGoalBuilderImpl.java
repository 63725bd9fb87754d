/*
 * Builds a new UserGoalImpl, or patches an existing one, through chained setters that write
 * straight into one held goal, and build returns that same instance. A fresh builder validates in
 * build; a builder wrapped around an existing goal validates at construction and marks itself a
 * patch, so build skips the check. The builder is Parcelable, and it carries the goal and the
 * patch flag.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.privacy.PrivacyHelper;
import com.ua.zenvenix.privacy.PrivacyImpl;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;

import java.util.ArrayList;
import java.util.Date;

import unnamed.SdkInitializer;
import unnamed.UserGoalState;

public class UserGoalBuilderImpl implements Parcelable{
    
    /**
     * The goal being edited. build returns this object itself, so setter calls made after build
     * still change the goal already handed out.
     */
    private UserGoalImpl userGoal;
    /**
     * Set to true only by the constructor that wraps an existing goal, and it turns off validation
     * in build.
     */
    private boolean isPatch;
    
    public UserGoalBuilderImpl() {
        this.userGoal = new UserGoalImpl();
        this.isPatch = false;
    }
    
    /**
     * The goal must be a UserGoalImpl that already passes validate. Its criteria list is then
     * dropped, so a patch carries only the criteria added afterwards with addCriteria.
     */
    public UserGoalBuilderImpl(UserGoal userGoal) {
        UserGoalImpl userGoalImpl = ((UserGoalImpl)userGoal);
        validate(userGoalImpl);
        this.isPatch = true;
        this.userGoal = userGoalImpl;
        this.userGoal.criteria = null;
    }

    /**
     * Requires a period, a start date, the "privacy" and "user" links and at least one criterion.
     * The literal keys equal LINK_PRIVACY and LINK_USER.
     */
    public static void validate(UserGoalImpl userGoal) {
        SdkInitializer.checkNotNull(userGoal.period, "Period");
        SdkInitializer.checkNotNull(userGoal.startDate, "Start date");
        SdkInitializer.checkNotNull(userGoal.getLink("privacy"), "Privacy");
        SdkInitializer.checkNotNull(userGoal.getLink("user"), "User");
        SdkInitializer.checkNotEmpty("Criteria", userGoal.criteria);
    }
    
    public final UserGoalBuilderImpl addCriteria(UserGoalCriteriaImpl criteria) {
        // The list is created lazily because a fresh goal and a patch builder both start with null
        // criteria.
        if (this.userGoal.criteria == null) {
            this.userGoal.criteria = new ArrayList<UserGoalCriteria>();
        }
        this.userGoal.criteria.add(criteria);
        return this;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    public final UserGoalImpl build() {
        if (!this.isPatch) {
            validate(userGoal);
        }
        return this.userGoal;
    }
    
    public final UserGoalBuilderImpl setEndDate(Date endDate) {
        this.userGoal.endDate = endDate;
        return this;
    }
    
    public final UserGoalBuilderImpl setPeriod(Period period) {
        this.userGoal.period = period;
        return this;
    }
    
    public final UserGoalBuilderImpl setPrivacy(PrivacyImpl privacy) {
        userGoal.setLink(UserGoalImpl.LINK_PRIVACY, PrivacyHelper.toLink(privacy.getId()));
        return this;
    }
    
    public final UserGoalBuilderImpl setStartDate(Date startDate) {
        this.userGoal.startDate = startDate;
        return this;
    }
    
    public final UserGoalBuilderImpl setUser(User user) {
        UserImpl userImpl = (UserImpl) user;
        // The link is taken from the user's ref, which must be a LinkEntityRef with an href and an
        // id. Any other user or ref type fails these casts.
        Link link = new Link(((LinkEntityRef) userImpl.getRef()).getHref(), ((LinkEntityRef) userImpl.getRef()).getId());
        userGoal.setLink(UserGoalImpl.LINK_USER, link);
        return this;
    }
    
    public final UserGoalBuilderImpl setState(UserGoalState state) {
        // Only the enum's string form is stored; UserGoalImpl's copy constructor parses it back
        // with UserGoalState.fromString.
        this.userGoal.state = state.toString();
        return this;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The goal and isPatch are parcelled, so a restored builder keeps its patch behaviour.
        dest.writeParcelable(this.userGoal, flags);
        dest.writeInt(this.isPatch ? 1 : 0);
    }
    
    public UserGoalBuilderImpl(Parcel in, int flags) {
        this(in);
    }
    
    private UserGoalBuilderImpl(Parcel in) {
        this();
        // Reads in the order written: the goal first, then the patch flag, where any nonzero int
        // means true. The goal created by this() is replaced.
        this.userGoal = in.readParcelable(UserGoalImpl.class.getClassLoader());
        this.isPatch = in.readInt() != 0;
    }
    
    public static final Parcelable.Creator<UserGoalBuilderImpl> CREATOR = new Parcelable.Creator<UserGoalBuilderImpl>() {
        public UserGoalBuilderImpl createFromParcel(Parcel source) {
            return new UserGoalBuilderImpl(source, 0);
        }
        
        public UserGoalBuilderImpl[] newArray(int size) {
            return new UserGoalBuilderImpl[size];
        }
    };
}
