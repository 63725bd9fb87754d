/*
 * Supplies the group-specific endpoint URLs for an entity store. The constructor hands the HTTP
 * client, authentication provider, converter and callbacks unchanged to EntityStoreBase. Each URL
 * method only delegates to the inherited urlBuilder with the matching group builder method, so URL
 * formats are changed there, not here. Create needs no reference, list uses an EntityListRef, and
 * fetch, patch and delete take a Reference.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.group.GroupImpl;

import java.net.URL;

import okhttp3.OkHttpClient;

public class GroupRestStore
        extends EntityStoreBase<Group>
{

    public GroupRestStore( OkHttpClient client,
                           AuthenticationProvider authenticationProvider,
                           ResourceConverter converter,
                           EntityCallback<Group> entityCallback,
                           TypedMarker<Group> entityListMarker,
                           EntityCallback<? extends EntityList<Group>> listCallback )
    {
        super( client, authenticationProvider, converter, entityCallback, entityListMarker, listCallback );
    }

    @Override
    public final URL getCreateUrl()
    {
        return urlBuilder.buildCreateGroupUrl();
    }

    @Override
    public final URL getDeleteUrl( Reference group )
    {
        return urlBuilder.buildDeleteGroupUrl( group );
    }

    @Override
    public final URL getListUrl( EntityListRef listRef )
    {
        return urlBuilder.buildFetchGroupListUrl( listRef );
    }

    @Override
    public final URL getFetchUrl( Reference group )
    {
        return urlBuilder.buildFetchGroupUrl( group );
    }

    @Override
    public final URL getPatchUrl( Reference group )
    {
        return urlBuilder.buildPatchGroupUrl( group );
    }

    @Override
    public final URL getSaveUrl( Resource resource )
    {
        // The save URL needs the group's own ref, so the resource must be a GroupImpl. Any other
        // Resource fails these casts with ClassCastException.
        Group group = (Group) resource;
        return urlBuilder.buildSaveGroupUrl( ( (GroupImpl) group ).getRef() );
    }

}
