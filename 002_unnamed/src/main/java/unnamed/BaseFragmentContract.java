package unnamed;

/**
 * What the app's base screens answer for their host and their parent screens: the request codes of the activities
 * their child screens start (so the result goes back to that child), their own back handling, and whether they need a
 * signed-in user.
 */
public interface BaseFragmentContract {
    void registerRequestCode(int requestCode, int fragmentIndex);

    boolean onBackPressed();

    boolean isAuthRequired();
}
