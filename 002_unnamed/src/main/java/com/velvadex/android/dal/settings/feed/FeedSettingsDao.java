/*
 * Reads and writes FeedSettings rows through an injected ORMLite RuntimeExceptionDao. save stamps
 * the row's dates through the AbstractDao helper before writing. An upgrade from a database
 * version below 12 rebuilds the table and seeds it with a default row.
 */
package com.velvadex.android.dal.settings.feed;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.AbstractDao;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Data access object for feed settings.
 */
@Singleton
public class FeedSettingsDao extends AbstractDao {

    private RuntimeExceptionDao<FeedSettings, Long> activitySettingOrm;

    
    @Inject
    public FeedSettingsDao(RuntimeExceptionDao<FeedSettings, Long> activitySettingOrm) {
        super();
        this.activitySettingOrm = activitySettingOrm;
    }
    
    /**
     * Runs an unfiltered query and returns its first row, or null when the table is empty; with
     * several rows, the one returned depends on the database since no ordering is set. An
     * SQLException from prepare is rethrown unchecked.
     */
    public FeedSettings getActivitySettings(){
        
        try {
            QueryBuilder<FeedSettings, Long> qb = activitySettingOrm.queryBuilder();
            PreparedQuery<FeedSettings> pq = qb.prepare();
            return activitySettingOrm.queryForFirst(pq);
        } 
        catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
    
    public void refresh(FeedSettings feedSettings) {
        activitySettingOrm.refresh(feedSettings);
    }
    
    /**
     * Stamps the dates before writing, then inserts or updates depending on whether the row's id
     * already exists.
     */
    public void save(FeedSettings feedSettings){
        updateCreateAndUpdateDate(feedSettings);
        activitySettingOrm.createOrUpdate(feedSettings);
    }
    

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        
        MmfLogger.info("FeedSettingDao onUpgrade: " + oldVersion + "->" + newVersion);
        
        // Versions 12 and above are left untouched, while older ones lose all stored settings.
        if(oldVersion < 12) {
            
            try {
                // drop table and all data
                activitySettingOrm.executeRawNoArgs("DROP TABLE IF EXISTS `feedSettings`");
                // create new table and default settings
                activitySettingOrm.executeRawNoArgs("CREATE TABLE `feedSettings` (`privacy` INTEGER , `hasFacebookShare` BOOLEAN , `hasTwitterShare` BOOLEAN , `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT)");
                // Seeds the rebuilt table with privacy 3 and both shares off, so
                // getActivitySettings returns this row afterward instead of null.
                FeedSettings feedSettings = new FeedSettings();
                feedSettings.setPrivacy(3L);
                feedSettings.setHasFacebookShare(false);
                feedSettings.setHasTwitterShare(false);
                updateCreateAndUpdateDate(feedSettings);
                activitySettingOrm.create(feedSettings);
            }
            catch(Exception e) {
                // Any failure, SQL or otherwise, aborts the upgrade with an unchecked exception.
                throw new RuntimeException("FeedSettingDao onUpgrade failed", e);
            }
        }
    }
}
