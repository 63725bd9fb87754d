/*
 * Names three strictness levels, STRICT, SMART and LENIENT, in that declared order.
 */
package unnamed;

public enum Strictness {

  STRICT,

  SMART,

  LENIENT
}
