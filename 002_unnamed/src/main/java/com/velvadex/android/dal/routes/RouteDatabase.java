/*
 * Keeps one record per route id, holding a file path and a cache time, in a local SQLite table
 * through ORMLite. RouteDatabase is a singleton whose methods each get the DAO from the injected
 * helper. Each of them catches SQLException, logs it and returns 0 or null instead of throwing.
 * The helper creates the "routes" table in route.db on first open and keeps a single lazily made
 * DAO. RouteRecord maps one row and stores the cache time as a millisecond value.
 */
package com.velvadex.android.dal.routes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.AbstractDatabaseOpenHelper;
import com.milenex.android2.R;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RouteDatabase
{
    @Inject RouteDatabaseHelper helper;

    /**
     * Works as an insert-or-update keyed on route id: an existing id is updated, otherwise a new
     * row is created. Returns the row count the DAO reports, or 0 after a logged SQLException.
     */
    public int addRouteRecord(RouteRecord routeRecord)
    {
        int results = 0;
        try
        {
            Dao<RouteRecord, Long> routeRecordDao =
                    helper.getRouteRecordDao();
            
            if (routeRecordDao.idExists(routeRecord
                    .getRouteId()))
            {
                results = routeRecordDao.update(routeRecord);
            } 
            else
            {
                results = routeRecordDao.create(routeRecord);
            }
        } 
        catch (SQLException e)
        {
            MmfLogger.error("", e);
        }
        return results;
    }
    
    /**
     * Returns the number of rows deleted, which is 0 both when no row has this id and after a
     * logged error.
     */
    public int deleteRouteRecord(Long routeId)
    {
        int results = 0;
        try
        {
            Dao<RouteRecord, Long> routeRecordDao =
                    helper.getRouteRecordDao();

            results = routeRecordDao.deleteById(routeId);
        } 
        catch (SQLException e)
        {
            MmfLogger.error("", e);
        }
        return results;
    }
    
    /**
     * Deletes by the id held in the given record; 0 means nothing was removed or an error was
     * logged.
     */
    public int deleteRouteRecord(RouteRecord routeRecord)
    {
        int results = 0;
        try
        {
            Dao<RouteRecord, Long> routeRecordDao =
                    helper.getRouteRecordDao();


            results = routeRecordDao.delete(routeRecord);
        } 
        catch (SQLException e)
        {
            MmfLogger.error("", e);
        }
        return results;
    }

    /**
     * Returns null both when no row has this id and when the query failed, so callers cannot tell
     * the two cases apart.
     */
    @SuppressLint("UseValueOf")
    public RouteRecord getRouteRecord(Long routeId)
    {
        RouteRecord routeRecord = null;
        try
        {
            Dao<RouteRecord, Long> routeRecordDao = helper.getRouteRecordDao();
            routeRecord = routeRecordDao.queryForId(routeId);
        } 
        catch (SQLException e)
        {
            MmfLogger.error("", e);
        }
        return routeRecord;
    }
    
    
    protected static class RouteDatabaseHelper extends AbstractDatabaseOpenHelper
    {
        private Dao<RouteRecord, Long> routeRecordDao;
        
        /**
         * Opens route.db at version 1 and passes R.raw.ormlite_config to the base helper.
         */
        @Inject
        public RouteDatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION,
                    R.raw.ormlite_config);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
        {
            try
            {
                // IfNotExists keeps a repeated onCreate from failing on an existing table. Both
                // the Android and the java.sql exception types are caught and logged, so a
                // creation error does not reach the caller.
                TableUtils.createTableIfNotExists(connectionSource,
                    RouteRecord.class);
            } catch (android.database.SQLException e)
            {
                MmfLogger.error("SQLException", e);
            } catch (SQLException e)
            {
                MmfLogger.error("java.sql.SQLException", e);
            }
        }

        /**
         * Empty: with DATABASE_VERSION at 1 there is no upgrade step, and raising the version
         * would run this without any schema change.
         */
        @Override
        public void onUpgrade(SQLiteDatabase database,
                ConnectionSource connectionSource, int oldVersion, int newVersion)
        {
        }

        protected Dao<RouteRecord, Long> getRouteRecordDao()
        {
            // Made once and cached in the field. If getDao throws, the error is logged, null is
            // returned, and the next call tries again.
            if (null == routeRecordDao)
            {
                try
                {
                    routeRecordDao = getDao(RouteRecord.class);
                } catch (SQLException e)
                {
                    MmfLogger.error("SQLException", e);
                }
                
            }
            return routeRecordDao;
        }

        private final static String DATABASE_NAME = "route.db";
        private final static int DATABASE_VERSION = 1;
    }


    @DatabaseTable(tableName = "routes")
    protected static class RouteRecord
    {
        private final static String COLUMN_ROUTE_ID = "route_id";
        private final static String COLUMN_FILE_PATH = "file_path";
        private final static String COLUMN_CACHE_DATE = "cache_date";

        /**
         * The route id is the primary key, so each route has at most one row; addRouteRecord
         * relies on this for its update-or-create choice.
         */
        @DatabaseField(id = true, columnName = COLUMN_ROUTE_ID)
        private Long routeId;

        @DatabaseField(columnName = COLUMN_FILE_PATH)
        private String filePath;

        /**
         * Stored as milliseconds, not as a DateTime; the two setCacheDate overloads and
         * getCacheDateTime do the conversion.
         */
        @DatabaseField(columnName = COLUMN_CACHE_DATE)
        private Long cacheDate;

        public Long getRouteId()
        {
            return routeId;
        }

        public void setRouteId(Long id)
        {
            routeId = id;
        }

        public Long getCacheDate()
        {
            return cacheDate;
        }
        
        public void setCacheDate(DateTime date)
        {
            cacheDate = date.getTimeInMillis();
        }
        
        /**
         * Returns null when no cache date was ever set; otherwise it builds a DateTime from the
         * stored milliseconds.
         */
        public DateTime getCacheDateTime()
        {
            DateTime date = null;
            if (cacheDate != null)
            {
                date = new DateTime();
                date.setDateTime(cacheDate);
            }
            return date;
        }

        public void setCacheDate(long dateTime)
        {
            this.cacheDate = dateTime;
        }

        public String getFilePath()
        {
            return filePath;
        }

        public void setFilePath(String path)
        {
            this.filePath = path;
        }
    }
}
