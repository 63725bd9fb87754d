package unnamed

/** How an option shares: the page's image, the workout's link, or the image if there is one, else the link. */
enum class ShareKind { IMAGE, LINK, REPOST }

/** The share options of the original share screen; an empty package name opens the system chooser. */
enum class ShareOption(val packageName: String, val kind: ShareKind, val analyticsValue: String) {
    IMAGE("", ShareKind.IMAGE, "image"),
    DOWNLOAD("", ShareKind.IMAGE, "download"),
    LINK("", ShareKind.LINK, "link"),
    COPY_LINK("", ShareKind.LINK, "copy_link"),
}

/** The image type of a shared page, as analytics names it. */
enum class ShareImageType(val analyticsValue: String) { PHOTO("photo"), MAP("map"), STATS("stats") }
