/*
 * Declares the single method a component calls to inject a ZendeskMenuFragment.
 */
package com.velvadex.android.support;

public interface ZendeskMenuFragment_GeneratedInjector {

  void injectZendeskMenuFragment(ZendeskMenuFragment zendeskMenuFragment);
}
