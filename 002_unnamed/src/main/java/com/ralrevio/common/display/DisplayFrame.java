/*
 * Fixed rectangle of x, y, width and height, built from separate ints, the first four entries of
 * an int array or list, or a four-entry JSON array. asList and toJson give the values back in the
 * same x, y, w, h order, so fromJson(toJson()) rebuilds an equal frame. contains is a hit test
 * that counts both edges as inside.
 */
package com.ralrevio.common.display;

import com.ralrevio.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DisplayFrame {

    private static final Logger logger = new Logger("DisplayFrame");

    private final int frameHeight;
    private final int frameWidth;
	private final int frameX;
    private final int frameY;
	
	public DisplayFrame (int x, int y, int w, int h) {
		super();
		this.frameX = x;
		this.frameY = y;
		this.frameWidth = w;
		this.frameHeight = h;
	}
	
	/**
	 * Reads entries 0 to 3 as x, y, width, height. Shorter input throws an index exception, and
	 * extra entries are ignored.
	 */
	public DisplayFrame (int[] frameValues) {
		this (frameValues[0], frameValues[1], frameValues[2], frameValues[3]) ;
	}
	
	public DisplayFrame (List<Integer> frameValues) {
		// Each Integer is unboxed, so a null entry throws NullPointerException.
		this (frameValues.get(0), frameValues.get(1), frameValues.get(2),  frameValues.get(3)) ;
	}

	public List<Integer> asList () {
		
		List<Integer> values = new ArrayList<Integer>() ;
		
		values.add(frameX) ;
		values.add(frameY) ;
		values.add(frameWidth) ;
		values.add(frameHeight) ;
		
		return values ;
	}

    /**
     * Returns whether this frame contains a point
     *
     * @param x
     *  the x-coordinate
     * @param y
     *  the y-coordinate
     *
     * @return
     *  true if containing
     */
    public boolean contains (int x, int y) {
        // Both edges count as inside: frame (10, 20, 30, 40) contains x from 10 to 40 and y from
        // 20 to 60, so (40, 60) is inside and (41, 60) is not.
        return (x >= frameX) && (x <= frameX + frameWidth) &&
                (y >= frameY) && (y <= frameY + frameHeight) ;
    }

    /**
     * @return the height
     */
    public int getHeight () {
        return frameHeight;
    }

	
	/**
	 * @return the width
	 */
	public int getWidth () {
		return frameWidth;
	}
	
	/**
	 * @return the x
	 */
	public int getX () {
		return frameX;
	}

	/**
	 * @return the y
	 */
	public int getY () {
		return frameY;
	}

    /**
     * Converts this frame to JSON
     *
     * @return
     *  the JSON array
     */
    public JSONArray toJson () {

        JSONArray jsonArray = new JSONArray() ;

        // Same order as asList and fromJson, so the array reads back into the same frame.
        jsonArray.put(frameX);
        jsonArray.put(frameY);
        jsonArray.put(frameWidth);
        jsonArray.put(frameHeight);

        return jsonArray;
    }

	@Override
	public String toString () {
		
		return "DisplayFrame [" +
				"x=" + frameX +
				", y=" + frameY +
				", w=" + frameWidth +
				", h=" + frameHeight +
				"]" ;
		
	}

	
	public static DisplayFrame fromJson (JSONArray jsonArray) {

        DisplayFrame frame = null ;

        try {
        	// getInt throws JSONException for a missing or non-numeric entry. It is caught below
        	// and null is returned, so callers must check for null.
        	int x = jsonArray.getInt(0);
        	int y = jsonArray.getInt(1);
        	int w = jsonArray.getInt(2);
        	int h = jsonArray.getInt(3);
        	
            frame = new DisplayFrame(x, y, w, h) ;
        } catch (JSONException e) {
            logger.e("fromJson " + e.getMessage()) ;
            e.printStackTrace();
        }

        return frame ;
    }

}
