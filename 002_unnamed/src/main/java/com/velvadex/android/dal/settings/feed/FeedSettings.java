/*
 * ORMLite entity holding feed posting defaults: a privacy value and two sharing flags, each mapped
 * to a column named by the constants below and exposed through plain getters and setters.
 * FeedSettingsDao loads and saves it, and its raw CREATE TABLE statement must keep the same column
 * names as these fields.
 */
package com.velvadex.android.dal.settings.feed;

import com.j256.ormlite.field.DatabaseField;
import com.velvadex.android.dal.AbstractEntity;

import java.io.Serializable;

public class FeedSettings extends AbstractEntity implements Serializable {

    /** Default serialize ID */
    private static final long serialVersionUID = 1L;
    
    protected static final String COLUMN_DEFAULT_ACTIVITY_PRIVACY = "privacy";
    protected static final String COLUMN_FACEBOOK_SHARE = "hasFacebookShare";
    protected static final String COLUMN_TWITTER_SHARE = "hasTwitterShare";
    
    
    /**
     * Boxed types let each column hold null, so any getter may return null for a row lacking that
     * value, and callers that unbox must check first.
     */
    @DatabaseField(columnName = COLUMN_DEFAULT_ACTIVITY_PRIVACY)
    private Long privacy;

    @DatabaseField(columnName = COLUMN_FACEBOOK_SHARE)
    private Boolean hasFacebookShare;

    @DatabaseField(columnName = COLUMN_TWITTER_SHARE)
    private Boolean hasTwitterShare;
    
    
    public FeedSettings() {
        super();
    }

    public Long getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Long privacy) {
        this.privacy = privacy;
    }

    public Boolean getHasFacebookShare() {
        return hasFacebookShare;
    }

    public void setHasFacebookShare(Boolean hasFacebookShare) {
        this.hasFacebookShare = hasFacebookShare;
    }

    public Boolean getHasTwitterShare() {
        return hasTwitterShare;
    }

    public void setHasTwitterShare(Boolean hasTwitterShare) {
        this.hasTwitterShare = hasTwitterShare;
    }
}
