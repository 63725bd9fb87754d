package unnamed

/**
 * Whether a connected product belongs to the MVP set; rows show an icon only for MVP ones.
 */
enum class MvpStatus {
    MVP,
    MVP_AGNOSTIC,
    NON_MVP
}
