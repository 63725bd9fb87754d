package com.ua.zenvenix.internal.usergoal;

import java.util.Date;

import com.ua.zenvenix.Entity;

/**
 * An entity whose reference type is UserGoalRef: a goal's start and creation.
 */
public interface UserGoal extends Entity<UserGoalRef> {

    Date getStartDate();

    Date getCreatedDate();
}
