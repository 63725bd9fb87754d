/*
 * Runnable that fetches an EntityList for a group invite and reports the outcome to a callback. On
 * success the callback gets the list and null; on failure it gets null and the SdkException.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.group.invite.GroupInvite;

class GroupInviteFetchTask implements Runnable {
    final GroupInviteManager this$0;
    final GroupInviteCallback val$request;
    final GroupInvite val$entity;

    public GroupInviteFetchTask(GroupInviteManager manager, GroupInviteCallback request, GroupInvite entity) {
        this.this$0 = manager;
        this.val$request = request;
        this.val$entity = entity;
    }

    @Override
    public final void run() {
        try {
            EntityCallback callback = this.val$request;
            BaseManager manager = this.this$0;
            GroupInvite invite = this.val$entity;
            BaseService service = (GroupInviteService) manager.service;
            EntityList list;
            try {
                if (false) {
                    throw (SdkException) null;
                }
                // If checkAuth, buildRequest or execute throws, the error ends up in the outer
                // catch and is sent to the callback.
                service.checkAuth(AuthLevel.USER);
                list = (EntityList) service.execute(service.buildRequest(invite), true);
            } catch (SdkException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception is wrapped, so the failure path hands the callback an
                // SdkException.
                throw new SdkException(e);
            }
            callback.onComplete(list, null);
            return;
        } catch (SdkException e) {
            this.val$request.onComplete(null, e);
            return;
        }
    }
}
