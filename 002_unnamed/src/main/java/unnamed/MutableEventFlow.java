/*
 * Flow that is also a collector, adding a non-suspending offer and close.
 */
package unnamed;

public interface MutableEventFlow
        extends Flow3, FlowCollector {

    public void close();

    @Override
    public Object emit(Object value, Continuation uCont);

    public boolean offer(Object element);
    
}
