package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject

class BuildChallengeShareUrlUseCase
    /**
     * Stateless, so the injector may hand out a fresh instance anywhere without shared state.
     */
    @Inject
    constructor() {

        /**
         * The challenge's page on the full site: under its vanity name when it has one of URL-safe characters only,
         * else under its id ("https://site/challenges/ride-week").
         */
        operator fun invoke(vanityUrl: String?, challengeId: String, fullSiteUrl: String): String {
            val name = vanityUrl?.takeIf { it.isNotEmpty() && it.all { c -> c in urlSafeChars } } ?: challengeId
            return fullSiteUrl.trimEnd('/') + "/challenges/" + name
        }

        companion object {

            /**
             * Letters, digits, hyphen and underscore: characters that need no percent-encoding in
             * a URL.
             */
            val urlSafeChars: Set<Char> = (('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '_')).toSet()
        }
    }
