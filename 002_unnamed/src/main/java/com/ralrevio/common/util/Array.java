package com.ralrevio.common.util;

import java.util.ArrayList;

/**
 * Utility class for safe array access (null is returned for out of bound access).
 * 
 *
 * @param <T>
 */
public class Array<T> extends ArrayList<T> {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty Array
     */
    public Array() {
        super();
    }
    
    /**
     * Shallow copy constructor
     * @param arrayOther
     */
    public Array(Array<T> arrayOther) {
        super(arrayOther);
    }
  
    /**
     * Returns the last element in the Array or null if empty
     * @return T, possibly null
     */
    public T getLast() {
    	return getLast(0);
    }
    
    /**
     * Returns the Nth last element in the Array or null if not applicable
     * @param n
     * @return T item, possibly null
     */
    public T getLast(int n) {
    	final int size = size();
    	// For n = 0 this is the last element. With size 3 and n = 2 it reads index 0. A negative n
    	// gives an index past the end, which get turns into null.
    	if (size > n) {
    		return get(size-1-n);
    	} else {
    		return null;
    	}
    }
    
    /**
     * Returns the first element in the Array or null if empty
     * @return T, possibly null
     */
    public T getFirst() {
    	return size() > 0 ? get(0) : null;
    }
    
    /**
     * Overrides standard get - in range will return element, out of range will return null.
     */
    @Override
    public T get(int n) {
    	// Out-of-range indices, including negative ones, return null instead of throwing. A stored
    	// null element also returns null, so the two cases can't be told apart.
    	return 0 <= n && n < size() ? super.get(n) : null;
    }

    /**
     * Add all elements to this Array
     * @param elements
     */
    public void addAll(T[] elements) {
    	// A null array throws NullPointerException. Elements are added one at a time, so null
    	// entries are kept.
    	for (T element : elements) {
    		add(element);
    	}
    }
    
    /**
     * @return true IFF Array has elements.
     */
    public boolean hasElements() {
    	return !isEmpty();
    }
    
}
