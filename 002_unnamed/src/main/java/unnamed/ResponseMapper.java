/*
 * Single-method interface that maps a RouteFlowHolder to a Flow2.
 */
package unnamed;

public interface ResponseMapper {
    Flow2 map(RouteFlowHolder routeFlowHolder);
}
