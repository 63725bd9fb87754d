package com.ua.zenvenix.remoteconnection;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;

/**
 * A page of the outside services that the user can connect, as RemoteConnectionTypeListDeserializer builds it.
 */
public class RemoteConnectionTypeListImpl extends AbstractEntityList<RemoteConnectionType, LinkListRef<RemoteConnectionType>> {
    private static final String LIST_KEY = "remoteconnectiontypes";

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        return new LinkListRef<RemoteConnectionType>(href);
    }
}
