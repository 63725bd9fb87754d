/*
 * Source that returns a list of items on request.
 */
package unnamed;

import java.util.List;

public interface ItemListProvider {
  List getItems();
}
