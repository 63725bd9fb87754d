package com.ua.zenvenix.internal.usergoal;

import java.util.Date;
import java.util.List;

import com.ua.zenvenix.Entity;

/**
 * An entity whose reference type is UserGoalRef: a goal's start, creation and criteria.
 */
public interface UserGoal extends Entity<UserGoalRef> {

    Date getStartDate();

    Date getCreatedDate();

    List<UserGoalCriteria> getCriteria();
}
