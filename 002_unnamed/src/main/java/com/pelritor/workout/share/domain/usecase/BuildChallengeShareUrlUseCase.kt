package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject

class BuildChallengeShareUrlUseCase
    /**
     * Stateless, so the injector may hand out a fresh instance anywhere without shared state.
     */
    @Inject
    constructor() {

        companion object {

            /**
             * Letters, digits, hyphen and underscore: characters that need no percent-encoding in
             * a URL.
             */
            val urlSafeChars: Set<Char> = (('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '_')).toSet()
        }
    }
