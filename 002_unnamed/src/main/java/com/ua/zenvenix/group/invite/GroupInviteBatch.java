/*
 * A group invite that also holds a list of invites, bound by Gson to the "group_invites" JSON key.
 */
package com.ua.zenvenix.group.invite;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GroupInviteBatch extends GroupInviteImpl {

    @SerializedName("group_invites")
    List<GroupInvite> groupInvites;

}
