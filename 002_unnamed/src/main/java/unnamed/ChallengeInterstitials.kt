package unnamed

/**
 * The body of ChallengesService.getChallengeInterstitials: the interstitials to choose from, in
 * the server's order.
 */
typealias ChallengeInterstitials = List<ChallengeInterstitial>
