package com.velvadex.android.analytics;

import android.util.LruCache;

/**
 * Caches the simple names of classes for use as log tags, so each name is looked up only once.
 */
public abstract class TagStore {

        /**
         * Holds at most 100 entries, and the least recently used entry is evicted once that limit
         * is passed.
         */
        private static LruCache<Class, String> classTags = new LruCache<Class, String>(100);

        /**
         * A null class returns an empty string and is never cached. A cache miss fills the entry
         * with the simple name.
         */
        public static String getTag(Class aClass) {
            String tag = "";
            if (aClass != null) {
                tag = classTags.get(aClass);
                if (tag == null) {
                    tag = aClass.getSimpleName();
                    classTags.put(aClass, tag);
                }
            }
            return tag;
        }

}
