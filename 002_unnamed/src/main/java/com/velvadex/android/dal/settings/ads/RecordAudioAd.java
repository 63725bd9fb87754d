/*
 * Describes one row of the "recordAudioAd" table. A row holds an ad's local id, ad id and title,
 * and whether its audio part and its companion part succeeded. Values pass only through plain
 * getters and setters. The column-name constants are shared with RecordAudioAdDao, which uses them
 * to build queries.
 */
package com.velvadex.android.dal.settings.ads;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvadex.android.dal.AbstractEntity;

@DatabaseTable(tableName = "recordAudioAd")
public class RecordAudioAd extends AbstractEntity
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Protected so RecordAudioAdDao in this package can name columns in queries; changing a value
     * changes the stored column name.
     */
    protected static final String COLUMN_LOCAL_ID = "localId";
    protected static final String COLUMN_AD_ID = "adId";
    protected static final String COLUMN_AD_TITLE = "adTitle";
    protected static final String COLUMN_AUDIO_AD_SUCCESS = "audioAdSuccess";
    protected static final String COLUMN_COMPANION_AD_SUCCESS = "companionAdSuccess";
    
    @DatabaseField(columnName = COLUMN_LOCAL_ID)
    private String localId;
    
    @DatabaseField(columnName = COLUMN_AD_ID)
    private Integer adId;
    
    @DatabaseField(columnName = COLUMN_AD_TITLE)
    private String adTitle;
    
    /**
     * Boxed Booleans can hold null, so an unset result stays distinct from false.
     */
    @DatabaseField(columnName = COLUMN_AUDIO_AD_SUCCESS)
    private Boolean audioAdSuccess;
    
    @DatabaseField(columnName = COLUMN_COMPANION_AD_SUCCESS)
    private Boolean companionAdSuccess;

    public String getLocalId()
    {
        return localId;
    }

    public void setLocalId(String localId)
    {
        this.localId = localId;
    }

    public Integer getAdId()
    {
        return adId;
    }

    public void setAdId(Integer adId)
    {
        this.adId = adId;
    }

    public String getAdTitle()
    {
        return adTitle;
    }

    public void setAdTitle(String adTitle)
    {
        this.adTitle = adTitle;
    }

    public Boolean getAudioAdSuccess()
    {
        return audioAdSuccess;
    }

    public void setAudioAdSuccess(Boolean audioAdSuccess)
    {
        this.audioAdSuccess = audioAdSuccess;
    }

    public Boolean getCompanionAdSuccess()
    {
        return companionAdSuccess;
    }

    public void setCompanionAdSuccess(Boolean companionAdSuccess)
    {
        this.companionAdSuccess = companionAdSuccess;
    }

    /**
     * Lists the five fields mapped here; fields inherited from AbstractEntity are left out.
     */
    @Override
    public String toString()
    {
        return "RecordAudioAd [localId=" + localId + ", adId=" + adId
                + ", adTitle=" + adTitle + ", audioAdSuccess=" + audioAdSuccess
                + ", companionAdSuccess=" + companionAdSuccess + "]";
    }
    
}
