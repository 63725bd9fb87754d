/*
 * Declares the method that fills a HovrConversionDismissDialog's injected fields.
 */
package com.velvadex.android.workout;

public interface HovrConversionDismissDialog_GeneratedInjector {
  void injectHovrConversionDismissDialog(HovrConversionDismissDialog hovrConversionDismissDialog);
}
