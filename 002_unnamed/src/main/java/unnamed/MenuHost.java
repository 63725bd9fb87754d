/*
 * Lets menu providers be added to and removed from a host.
 */
package unnamed;

public interface MenuHost {

    void addMenuProvider(MenuProvider provider);

    void removeMenuProvider(MenuProvider provider);
}
