/*
 * Callback interface for connect and disconnect events, with a shared default visitor constant.
 */
package unnamed;

public interface ConnectionListener {

    public static final SqlMergeVisitor DEFAULT_VISITOR = new SqlMergeVisitor((byte) 2);

    void onConnected();

    void onDisconnected();
}
