/*
 * Exposes one shared, eagerly created factory for in-memory article data sources.
 */
package unnamed;

import zendesk.guidekit.android.internal.data.ArticleInMemoryDataSource_Factory;

public abstract class ArticleDataSources {
    public static final ArticleInMemoryDataSource_Factory articleDataSourceFactory = new ArticleInMemoryDataSource_Factory();
}
