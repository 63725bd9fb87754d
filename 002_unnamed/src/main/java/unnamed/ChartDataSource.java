/*
 * Marker interface that declares no members and only extends ItemListProvider.
 */
package unnamed;

public interface ChartDataSource extends ItemListProvider
{
}
