package com.ua.zenvenix.group.invite;

import java.util.List;

import unnamed.JsonField;

/**
 * Extends GroupInviteImpl so one request body can carry several invites under the group_invites
 * key.
 */
public class GroupInviteBatch extends GroupInviteImpl {

    @JsonField("group_invites")
    List<GroupInvite> groupInvites;

}
