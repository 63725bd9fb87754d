/*
 * Reads a whole character stream into one string, optionally closing the stream afterward; returns
 * null if reading fails.
 */
package com.ralrevio.common.io;

import com.ralrevio.common.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamHelper {
	private static final Logger streamLogger = new Logger("StreamHelper");
	
	public static String fromStream(InputStream is, boolean isClose) {
        try {
        	StringBuilder sb = new StringBuilder();
        	BufferedReader br = new BufferedReader(new InputStreamReader(is));
        	String line;
        	while ((line = br.readLine()) != null) {
        		// readLine strips line terminators and nothing is appended back, so "a\nb" becomes
        		// "ab".
        		sb.append(line);
        	}
        	return sb.toString();

		} catch (IOException e) {
			streamLogger.e("fromStream IOException", e.getMessage());
			e.printStackTrace();
			return null;
			
		} finally {
			// When isClose is set, the stream is closed on both success and failure; otherwise the
			// caller keeps ownership of it.
			if (isClose) {
				try {
					is.close();
				} catch (IOException e) {
					streamLogger.e("fromStream IOException (close is)", e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
}
