package com.pelritor.workout.share.domain.usecase

import java.util.Locale
import javax.inject.Inject
import unnamed.PageValidator
import unnamed.ShareDestination

/**
 * Resolves a raw share-chooser component/action string onto a [ShareDestination].
 * Pure domain helper — no Android deps, so the substring lookup is unit-testable.
 *
 * List order matters: the first needle found in the string wins.
 */
@Suppress("MaxLineLength")
class ResolveShareDestinationUseCase
    @Inject
    constructor() {

        /**
         * Resolves [raw] to a [ShareDestination] via first-match substring lookup.
         * Returns a generic `other` referral destination when [raw] is null or blank.
         */
        fun resolveDestination(raw: String?): ShareDestination {
            // Null, empty or whitespace-only input never reaches the lookup or the sanitizer.
            if (raw.isNullOrBlank()) return ShareDestination.OTHER_REFERRAL
            // Locale.ROOT keeps the case folding stable on devices with locale-specific rules; the
            // needles are all lowercase.
            val key = raw.lowercase(Locale.ROOT)

            // Linear scan in list order; the first match wins, so more specific needles must stay
            // ahead of any needle they contain.
            for ((needle, dest) in destinations) {
                if (key.contains(needle)) return dest
            }

            // Unknown apps keep a readable name: e.g. "org.foo.app/.Share" becomes
            // "org_foo_app__share".
            val sanitized = key
                .map { if (it.isLetterOrDigit()) it else '_' }
                .joinToString("")
            // Unmatched input is always reported with type "referral".
            return ShareDestination(
                source = sanitized.ifEmpty { ShareDestination.OTHER_REFERRAL.source },
                medium = "referral",
            )
        }

        companion object {

            /**
             * Several needles can map to the same name, e.g. "tweetie" and "twitter" both give
             * "x". Short needles such as "teams" or "nearby" can match inside unrelated package
             * names, so adding entries ahead of them changes which destination wins.
             */
            val destinations: List<Pair<String, ShareDestination>> = listOf(
                PageValidator.destinationOf("telegram", "social", "telegra"),
                PageValidator.destinationOf("messenger", "social", "orca"),
                PageValidator.destinationOf("messenger", "social", "mlite"),
                PageValidator.destinationOf("threads", "social", "barcelona"),
                PageValidator.destinationOf("threads", "social", "threads"),
                PageValidator.destinationOf("instagram", "social", "instagram"),
                PageValidator.destinationOf("facebook", "social", "facebook"),
                PageValidator.destinationOf("whatsapp", "social", "whatsapp"),
                PageValidator.destinationOf("x", "social", "tweetie"),
                PageValidator.destinationOf("x", "social", "twitter"),
                PageValidator.destinationOf("snapchat", "social", "picaboo"),
                PageValidator.destinationOf("snapchat", "social", "snapchat"),
                PageValidator.destinationOf("signal", "social", "whispersystems"),
                PageValidator.destinationOf("signal", "social", "securesms"),
                PageValidator.destinationOf("line", "social", "naver"),
                PageValidator.destinationOf("wechat", "social", "tencent"),
                PageValidator.destinationOf("wechat", "social", "wechat"),
                PageValidator.destinationOf("pinterest", "social", "pinterest"),
                PageValidator.destinationOf("linkedin", "social", "linkedin"),
                PageValidator.destinationOf("bluesky", "social", "bluesky"),
                PageValidator.destinationOf("mastodon", "social", "mastodon"),
                PageValidator.destinationOf("reddit", "social", "reddit"),
                PageValidator.destinationOf("nextdoor", "social", "nextdoor"),
                PageValidator.destinationOf("viber", "social", "viber"),
                PageValidator.destinationOf("discord", "social", "discord"),
                PageValidator.destinationOf("slack", "social", "tinyspeck"),
                PageValidator.destinationOf("slack", "social", "slack"),
                PageValidator.destinationOf("teams", "social", "teams"),
                PageValidator.destinationOf("gmail", "email", "android.gm"),
                PageValidator.destinationOf("gmail", "email", "gmail"),
                PageValidator.destinationOf("outlook", "email", "outlook"),
                PageValidator.destinationOf("sms", "sms", "apps.messaging"),
                PageValidator.destinationOf("sms", "sms", "com.android.mms"),
                PageValidator.destinationOf("nearby_share", "referral", "nearby"),
                PageValidator.destinationOf("bluetooth", "referral", "bluetooth"),
            )
        }
    }
