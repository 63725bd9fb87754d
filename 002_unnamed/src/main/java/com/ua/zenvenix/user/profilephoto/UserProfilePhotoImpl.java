package com.ua.zenvenix.user.profilephoto;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A user's profile photo as the web API answers it: links to the picture in its sizes and to
 * where a new one is uploaded.
 */
public class UserProfilePhotoImpl extends BaseEntity implements UserProfilePhoto {

    public UserProfilePhotoImpl() {
    }

    @Override
    public EntityRef<UserProfilePhoto> getUploadLink() {
        Link link = getLink("upload");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    @Override
    public EntityRef<UserProfilePhoto> getRef() {
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    /** The photo's own link, named by the user's ref (its id and href). */
    public void setRef(EntityRef ref) {
        setLink("self", new Link(ref.getHref(), ref.getId()));
    }

    public void setLargeImage(String url) {
        setLink("large", new Link(url));
    }

    public void setMediumImage(String url) {
        setLink("medium", new Link(url));
    }

    public void setSmallImage(String url) {
        setLink("small", new Link(url));
    }

    /**
     * The medium-size picture's address, from the "medium" link.
     */
    public String getUrl() {
        Link link = getLink("medium");
        return link == null ? null : link.getHref();
    }
}
