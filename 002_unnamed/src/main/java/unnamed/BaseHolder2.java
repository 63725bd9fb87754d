/*
 * Abstract subclass of EnumEntriesFactory that declares no members and serves only as a common
 * supertype.
 */
package unnamed;

public abstract class BaseHolder2 extends EnumEntriesFactory {}
