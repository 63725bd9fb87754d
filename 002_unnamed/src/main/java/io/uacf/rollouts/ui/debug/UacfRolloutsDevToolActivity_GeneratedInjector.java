/*
 * Declares the single method that fills in a UacfRolloutsDevToolActivity's dependencies.
 */
package io.uacf.rollouts.ui.debug;

public interface UacfRolloutsDevToolActivity_GeneratedInjector {
  void injectUacfRolloutsDevToolActivity(UacfRolloutsDevToolActivity uacfRolloutsDevToolActivity);
}
