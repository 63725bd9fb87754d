package unnamed;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.actigraphy.datasource.DataSource;

/**
 * The data source reads and writes the shoe's gear tasks make through the SDK's data source
 * manager (the manager is cast to it).
 */
public interface DataSourceStore {
    DataSource fetchDataSource(EntityRef<DataSource> dataSourceRef) throws ActivityTypeException;

    DataSource createDataSource(DataSource dataSource) throws ActivityTypeException;

    DataSource updateDataSource(DataSource dataSource) throws ActivityTypeException;
}
