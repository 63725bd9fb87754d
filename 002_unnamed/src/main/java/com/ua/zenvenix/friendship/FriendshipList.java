/*
 * A page of friendships. It gives its base list class the JSON key the entries sit under and a
 * plain LinkListRef for any href the base class turns into a ref.
 */
package com.ua.zenvenix.friendship;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;

/**
 * A page of friendships (under "friendships").
 */
public class FriendshipList extends AbstractEntityList<Friendship, EntityListRef<Friendship>> {

    private static final String LIST_KEY = "friendships";

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        return new LinkListRef<Friendship>(href);
    }
}
