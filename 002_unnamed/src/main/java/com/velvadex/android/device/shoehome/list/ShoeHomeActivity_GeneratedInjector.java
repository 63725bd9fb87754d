/*
 * Injection entry point; ShoeHomeActivityBase.inject casts the activity component to this type.
 */
package com.velvadex.android.device.shoehome.list;

public interface ShoeHomeActivity_GeneratedInjector {
  void injectShoeHomeActivity(ShoeHomeActivity activity);
}
