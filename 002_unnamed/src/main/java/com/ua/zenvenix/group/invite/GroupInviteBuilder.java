/*
 * Builds group invites, either one invite for a group reference plus a user reference or email, or
 * a batch of them. Each addInvite call runs a separate builder to make one invite and appends it
 * to this builder's list. build returns a batch of those invites when the list has any entries;
 * otherwise it checks this builder's own fields and makes a single invite.
 */
package com.ua.zenvenix.group.invite;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupInviteBuilder {

    EntityRef<User> userRef;
    EntityRef<Group> groupRef;

    String email;

    List<GroupInvite> groupInvites;

    /**
     * Add a user to the invite batch.
     *
     * @param userRef
     * @param groupRef
     */
    public void addInvite(UserRef userRef, EntityRef<Group> groupRef){
        // A separate builder keeps this builder's fields unchanged; its build throws
        // NullPointerException here if groupRef or userRef is null, since no email is set.
        GroupInviteBuilder itemBuilder = new GroupInviteBuilder();
        itemBuilder.userRef = userRef;
        itemBuilder.groupRef = groupRef;

        GroupInvite item = itemBuilder.build();

        // The list is created on first use, so a builder that never adds invites keeps it null and
        // build takes the single-invite path.
        if(groupInvites == null)
            groupInvites = new ArrayList<>();

        groupInvites.add(item);
    }

    /**
     * Creates an instance of the GroupInvite.
     *
     * @return
     */
    public GroupInviteImpl build(){

        // Batch.
        if(groupInvites != null && !groupInvites.isEmpty()) {
            GroupInviteBatch batch = new GroupInviteBatch();
            if (batch.groupInvites == null)
                batch.groupInvites = new ArrayList<>();
            // Clearing first makes the batch hold exactly this builder's invites, in the order
            // they were added.
            batch.groupInvites.clear();
            batch.groupInvites.addAll(groupInvites);
            return batch;
        }

        // Item
        Objects.requireNonNull(groupRef);

        // These two checks together require at least one of email and userRef; both may be set.
        if (email == null)
            Objects.requireNonNull(userRef);

        if (userRef == null)
            Objects.requireNonNull(email);

        GroupInviteImpl invite = new GroupInviteImpl();
        // A reference whose href is null passes the null checks above but is neither stored nor
        // linked.
        if(userRef != null && userRef.getHref() != null) {
            invite.userRef = userRef;
            invite.addLink("user", new Link(userRef.getHref()));
        }

        if(groupRef != null && groupRef.getHref() != null) {
            invite.groupRef = groupRef;
            invite.addLink("group", new Link(groupRef.getHref()));
        }

        invite.email = email;

        return invite;
    }
}
