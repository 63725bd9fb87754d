package com.ua.zenvenix.internal.usergoal;

import com.ua.zenvenix.Entity;

/**
 * An entity whose reference type is UserGoalRef; it declares no members of its own.
 */
public interface UserGoal extends Entity<UserGoalRef> {

}
