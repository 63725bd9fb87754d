package unnamed

class ComponentFieldBinding
constructor
(
    component: String,
    dataField: String
)
: ComponentFieldBinding2(component, dataField), Resettable
{


    // Clears lastValue held by ComponentFieldBinding2.
    public override fun reset() {
        lastValue = null;
    }

}
