/*
 * Supplies GoogleInventory instances for Dagger: get calls the no-argument constructor and returns
 * the result, with no bindings to attach or fields to inject.
 */
package com.velvadex.android.premium.google;

import dagger.internal.Binding;

/**
 * Factory class for GoogleInventory
 */
public final class GoogleInventory$$InjectAdapter extends Binding<GoogleInventory> {

  public GoogleInventory$$InjectAdapter() {
    super("com.velvadex.android.premium.google.GoogleInventory", "members/com.velvadex.android.premium.google.GoogleInventory", false, GoogleInventory.class);
  }
  @Override public GoogleInventory get() {
    GoogleInventory result = new GoogleInventory();
    return result;
  }
}
