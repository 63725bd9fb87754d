/*
 * A DataTableColumn that can be reset, which returns it to holding no last value.
 */
package unnamed

class ComponentFieldBinding
constructor
(
    component: String,
    dataField: String
)
: DataTableColumn(component, dataField), Resettable
{


    // Clears lastValue held by DataTableColumn.
    public override fun reset() {
        lastValue = null;
    }

}
