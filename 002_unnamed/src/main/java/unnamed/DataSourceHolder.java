package unnamed;

import com.ua.zenvenix.datasourceidentifier.DataSourceIdentifier;

/**
 * <h2>DataSourceHolder</h2>
 * <p> Data source information
 * </p>
 */
public abstract class DataSourceHolder
{
	/** Data Source information. */
	@SerializedKey ("data_source")
	public DataSourceIdentifier dataSourceIdentifier;
}
