package unnamed

/** The app's name, marks and colours that the share screens draw on their cards. */
interface ShareBranding {
    val appName: String
    val appNameUpperCase: String
    val brandIconRes: Int
    val lockupIconRes: Int
    val brandColorRes: Int
    val styledMapBackgroundRes: Int
    val screenBackgroundRes: Int
}
