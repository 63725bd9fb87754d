/*
 * Declares the single method through which a ChallengeShareActivity receives its injected members.
 */
package com.pelritor.workout.share.presentation;

public interface ChallengeShareActivity_GeneratedInjector {
  void injectChallengeShareActivity(ChallengeShareActivity challengeShareActivity);
}
