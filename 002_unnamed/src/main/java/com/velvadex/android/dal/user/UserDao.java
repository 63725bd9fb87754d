/*
 * Singleton DAO over the premiumStatus table, working through an injected ORMLite
 * RuntimeExceptionDao. It finds a row by userId, saves a row by stamping dates and then calling
 * createOrUpdate, and deletes a row. onUpgrade migrates the schema step by step by old version.
 * Before version 7 it creates the table and drops the old UserInfo premium keys. Before version 14
 * it adds the sponsor column.
 */
package com.velvadex.android.dal.user;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.AbstractDao;
import com.velvadex.android.storage.UserInfo;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDao extends AbstractDao {

    private RuntimeExceptionDao<PremiumStatus, Long> premiumStatusOrm;


    @Inject
    public UserDao(
            RuntimeExceptionDao<PremiumStatus, Long> premiumStatusOrm){
        this.premiumStatusOrm = premiumStatusOrm;
    }

    /**
     * Builds a WHERE userId = ? query and returns the first match, or null if none; an
     * SQLException is rethrown unchecked.
     */
    public PremiumStatus getPremiumStatus(String userId) {
        PremiumStatus premiumStatus = null;
        QueryBuilder<PremiumStatus, Long> queryBuilder = premiumStatusOrm.queryBuilder();
        Where<PremiumStatus, Long> where = queryBuilder.where();
        try {
            where.eq(PremiumStatus.COLUMN_USER_ID, userId);
            PreparedQuery<PremiumStatus> query = queryBuilder.prepare();
            premiumStatus = premiumStatusOrm.queryForFirst(query);
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
        return premiumStatus;
    }

    public void save(PremiumStatus premiumStatus) {
        if (premiumStatus != null) {
            // Dates are stamped by the inherited helper before the write. createOrUpdate then
            // inserts a new row or updates the existing one.
            updateCreateAndUpdateDate(premiumStatus);
            premiumStatusOrm.createOrUpdate(premiumStatus);
        }
    }

    public void delete(PremiumStatus premiumStatus) {
        // A null argument is ignored, which lets callers pass getCacheValue's result directly.
        if (premiumStatus != null) {
            premiumStatusOrm.delete(premiumStatus);
        }
    }


    /**
     * Upgrades the premium status storage from older database versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        MmfLogger.info("UserDAO onUpgrade  " + oldVersion + "->" + newVersion);
        try {
            // Creating premiumStatus table in database version 7
            if (oldVersion < 7) {
                premiumStatusOrm.executeRawNoArgs("CREATE TABLE IF NOT EXISTS `premiumStatus` (`userId` BIGINT , `daysLeft` BIGINT , `oauthKey` VARCHAR , `_id` INTEGER PRIMARY KEY AUTOINCREMENT , `createDate` BIGINT , `updateDate` BIGINT ) ");
            }

            // Remove old UserInfo premium data
            if (oldVersion < 7) {
                UserInfo.removeUserInfoData(PremiumDataRetriever.USER_INFO_PREMIUM_CACHE);
                UserInfo.removeUserInfoData(PremiumDataRetriever.USER_INFO_PREMIUM_CACHE_DATE);
                UserInfo.removeUserInfoData(PremiumDataRetriever.USER_INFO_OAUTH_KEY);
            }

            if (oldVersion < 14) {
                // The column name comes from PremiumStatus.PREMIUM_SPONSOR_ID, so it matches the
                // entity's mapping.
                premiumStatusOrm.executeRawNoArgs("ALTER TABLE 'premiumStatus' ADD COLUMN '" + PremiumStatus.PREMIUM_SPONSOR_ID + "' VARCHAR");
            }
        } catch (Exception ex) {
            // Any failure aborts the upgrade as an unchecked exception rather than leaving the
            // schema partly migrated silently.
            throw new RuntimeException("UserDao onUpgrade failed", ex);
        }
    }
}
