package unnamed

/**
 * The "meta" object of a challenges page (ChallengesResponse.pagination). Nothing reads its
 * entries yet, so it holds none.
 */
class Pagination
