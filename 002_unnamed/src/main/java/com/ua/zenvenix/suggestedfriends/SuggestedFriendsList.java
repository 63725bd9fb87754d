/*
 * A page of suggested friends that AbstractEntityList reads from the "suggested_friends" key;
 * createRef wraps each page href in a plain LinkListRef rather than a subclass.
 */
package com.ua.zenvenix.suggestedfriends;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;

/**
 * A page of suggested friends (under "suggested_friends").
 */
public class SuggestedFriendsList extends AbstractEntityList<SuggestedFriends, EntityListRef<SuggestedFriends>> {

    private static final String LIST_KEY = "suggested_friends";

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        return new LinkListRef<SuggestedFriends>(href);
    }
}
