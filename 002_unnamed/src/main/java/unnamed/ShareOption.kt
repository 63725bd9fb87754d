package unnamed

/** How an option shares: the page's image, the workout's link, or the image if there is one, else the link. */
enum class ShareKind { IMAGE, LINK, REPOST }

/**
 * The share options of the original share screen; an empty package name opens the system chooser.
 * No file gives the three apps' package names, so they are left empty.
 */
enum class ShareOption(val packageName: String, val kind: ShareKind, val analyticsValue: String) {
    FACEBOOK("", ShareKind.REPOST, "facebook"),
    INSTAGRAM("", ShareKind.REPOST, "instagram"),
    TWITTER("", ShareKind.REPOST, "twitter"),
    DOWNLOAD("", ShareKind.IMAGE, "download"),
    SHARE_LINK("", ShareKind.LINK, "share_link"),
    COPY_LINK("", ShareKind.LINK, "copy_link"),
    MORE("", ShareKind.IMAGE, "more"),
}

/** The image type of a shared page, as analytics names it. */
enum class ShareImageType(val analyticsValue: String) { PHOTO("photo"), MAP("map"), STATS("stats") }
