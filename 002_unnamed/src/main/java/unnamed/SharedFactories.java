/*
 * Holds two shared Factory instances, built once from the PrimaryFactory and SecondaryFactory
 * singletons.
 */
package unnamed;

public abstract class SharedFactories {
   public static final Factory primaryFactory = new Factory(PrimaryFactory.instance);
   public static final Factory secondaryFactory = new Factory(SecondaryFactory.instance);
}
