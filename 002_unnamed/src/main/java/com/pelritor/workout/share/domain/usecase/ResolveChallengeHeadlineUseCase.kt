package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.MembershipState

/**
 * Resolves the challenge share headline.
 * Pure domain helper — no Android deps.
 */
class ResolveChallengeHeadlineUseCase
    /**
     * Has no dependencies, so tests can construct it directly.
     */
    @Inject
    constructor() {

        /** Completed wins over taking part; neither is the not-joined headline. */
        operator fun invoke(isParticipating: Boolean, isCompleted: Boolean): MembershipState = when {
            isCompleted -> MembershipState.COMPLETED
            isParticipating -> MembershipState.JOINED
            else -> MembershipState.NOT_JOINED
        }
    }
