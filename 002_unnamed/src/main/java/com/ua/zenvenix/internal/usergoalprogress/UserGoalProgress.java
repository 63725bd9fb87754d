/*
 * Goal progress entity type whose reference type is UserGoalProgressRef.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import com.ua.zenvenix.Entity;

public interface UserGoalProgress extends Entity<UserGoalProgressRef> {
}
