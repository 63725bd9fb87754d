/*
 * Reads and writes RecordAudioAd rows through an ORMLite DAO taken from the SettingsDatabase
 * singleton when the object is built. Lookups go by local id, and saves insert or update a row.
 * onUpgrade creates the table with raw SQL for databases older than version 1. SQL failures are
 * rethrown as RuntimeException rather than returned as null.
 */
package com.velvadex.android.dal.settings.ads;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.AbstractDao;
import com.velvadex.android.dal.settings.SettingsDatabase;

import java.sql.SQLException;

public class RecordAudioAdDao extends AbstractDao
{
    /**
     * Fetched when the object is constructed, so SettingsDatabase.getInstance must already work at
     * that point.
     */
    private RuntimeExceptionDao<RecordAudioAd, Long> recordAudioAdBaseDao = SettingsDatabase.getInstance().getDao(RecordAudioAd.class);
    
    public RecordAudioAd getRecordAudioAdForLocalId(String recordAudioAdLocalId)
    {
        RecordAudioAd result;
        try
        {
            PreparedQuery<RecordAudioAd> query = recordAudioAdBaseDao.queryBuilder()
                    .where().eq(RecordAudioAd.COLUMN_LOCAL_ID,
                    recordAudioAdLocalId)
                    .prepare();
            // Returns the first matching row, or null when none matches. Duplicate local ids are
            // not rejected here; only the first match is returned.
            result = recordAudioAdBaseDao.queryForFirst(query);
        } 
        catch (SQLException e)
        {
            throw new RuntimeException(e);
        }
        return result;
    }  
    
    public void save(RecordAudioAd recordAudioAd)
    {
        // Runs the inherited date step before the write so the saved row includes its result.
        // createOrUpdate then inserts or updates, chosen by the entity id.
        updateCreateAndUpdateDate(recordAudioAd);
        recordAudioAdBaseDao.createOrUpdate(recordAudioAd);
    }

    public void onUpgrade(SQLiteDatabase database,
                          ConnectionSource connectionSource, int oldVersion,
                          int newVersion)
    {
        MmfLogger.info("RecordAudioAdDao onUpgrade  " + oldVersion + "->" + newVersion);
        // Upgrading from 0 creates the table, and from 1 or higher nothing happens. Besides the
        // five mapped columns, the statement adds an autoincrement _id key and createDate and
        // updateDate columns.
        if (oldVersion < 1)
        {
            try
            {
                recordAudioAdBaseDao.executeRawNoArgs("CREATE TABLE `recordAudioAd` (`localId`"
                        + " BIGINT , `adId` INTEGER , `adTitle` VARCHAR , `audioAdSuccess` SMALLINT"
                        + " , `companionAdSuccess` SMALLINT , `_id` INTEGER PRIMARY KEY AUTOINCREMENT"
                        + " , `createDate` BIGINT , `updateDate` BIGINT ) ");
            }
            catch (Exception ex)
            {
                throw new RuntimeException("RecordAudioAdDao onUpgrade failed", ex);
            } 
        }
    }
}
