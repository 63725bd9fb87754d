/*
 * Holds one page of group memberships, read from "group_users". Each paging href becomes a plain
 * link list ref.
 */
package com.ua.zenvenix.group.user;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;

/**
 * A page of group members (under "group_users").
 */
public class GroupUserList extends AbstractEntityList<GroupUser, EntityListRef<GroupUser>> {

    private static final String LIST_KEY = "group_users";

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    /**
     * Every href becomes a LinkListRef, not a GroupUserListRef, since that class's href
     * constructor is private.
     */
    @Override
    public EntityListRef createRef(String href) {
        return new LinkListRef<GroupUser>(href);
    }
}
