package com.ua.zenvenix.remoteconnection;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;

/**
 * A page of the user's remote connections, as RemoteConnectionListDeserializer builds it from the web API's answer.
 */
public class RemoteConnectionListImpl extends AbstractEntityList<RemoteConnection, LinkListRef<RemoteConnection>> {

    private static final String LIST_KEY = "remoteconnections";

    /** The server's count of all the user's connections, which can exceed this page's. */
    private Integer serverTotalCount;

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        return new LinkListRef<RemoteConnection>(href);
    }

    public void setTotalCount(Integer totalCount) {
        this.serverTotalCount = totalCount;
    }

    @Override
    public Integer getTotalCount() {
        return serverTotalCount;
    }
}
