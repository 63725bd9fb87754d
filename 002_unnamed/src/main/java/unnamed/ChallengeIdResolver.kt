package unnamed

/** The app's challenge id lookup that the inbox view model is handed; the inbox calls no member of it yet. */
interface ChallengeIdResolver
