package unnamed;

/**
 * Hears the like switch (com.velvadex.android.ui.widget.LikeSwitch) turned on or off by the user.
 */
public interface LikeListener {
    void onLiked();

    void onDisliked();
}
