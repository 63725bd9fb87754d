package com.velvadex.android;

/**
 * The fragment component's injector of ShoeGuideWebFragment (an @AndroidEntryPoint fragment), in the
 * form of the tree's other *_GeneratedInjector interfaces.
 */
public interface ShoeGuideWebFragment_GeneratedInjector {
  void injectShoeGuideWebFragment(ShoeGuideWebFragment shoeGuideWebFragment);
}
