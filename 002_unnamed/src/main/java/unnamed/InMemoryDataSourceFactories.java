/*
 * Holds one shared BrandsInMemoryDataSource_Factory, created once when this class is initialized.
 */
package unnamed;

import zendesk.guidekit.android.internal.data.BrandsInMemoryDataSource_Factory;

public abstract class InMemoryDataSourceFactories {

  public static final BrandsInMemoryDataSource_Factory brandsInMemoryDataSourceFactory =
      new BrandsInMemoryDataSource_Factory();
}
