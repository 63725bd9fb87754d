/*
 * Turns fixed display icons into Android bitmaps. Each constant holds a Base64 string that packs
 * an 18 by 12 grid of 2-bit color codes. toBitmap decodes that string, unpacks every pixel into a
 * DisplayColor grid, then paints each non-white pixel onto a new ARGB_8888 bitmap. The
 * two-argument toBitmap hands that result to DisplayBitmapHelper.resize.
 */
package com.ralrevio.common.display;

import android.graphics.Bitmap;
import android.util.Base64;

public enum DisplayIcon {
	BATTERY("////////////AwAAwD/////A8///zzz////M8///zzz////M8///DzwAAAD8////////////"),
	CLOCK("/w8A//8PAAD/P8A/wP/ADz/wA//wDzz8D//Dw/8APzzw/8DAD/z/A/8D/AP8/wAA8P//APD/"),
	HEART("P8AP8P8AMAD8AwAAAD8AAADwAwAAAP8AAAD8PwAA8P8PAMD//wMA////APz//z/w////z///"),
	HILL("//////////8/////P/D//z8A////8PD//8AP///A//D/wP8P/8P///AD//8PA////wAAAAAA"),
	LAP("/z//////w///DwDw/z8AAAzwAwDwADz8w//Dwz//Pzz8///Dw///PzwAAADADwAAAP//////"),
	LIGHTNING("//8P////P/z////w////A////w/8//8/APz//z8A/P//P/D////A////D////z/8////8P//"),
	MAP_ARROW("////8P///wD///8A/P//AMD//wMA//8DAPD/DwDA////A/z////w////D//////8////////"),
	MOUNTAIN("/////////w////8/wP///zD8/8MPD/8DAPzwD//wP/zw///Dw////wD///8PAAAAAPD/////"),
	MUSIC("////////AADw/w8AAP//8P/w/w//D///8P/w/w//D///8A/w/wAPAP8A8AP/P/D/////////"),
	PEDAL("//8A////8A///8P/8/8///z8//PDz/8/D/z8/zPw8///ww///w8D/////P//PwD8////////"),
	QUESTION_MARK("VVVVVVVV/19VVX/VX1X1V/1VVVXVX1VV1V9VVVV/VVVV9VVVVVVVVVVV/VdVVdV/VVVVVVVV"),
	SPEEDO("////////A/z//wD/8//D/w//D/8/PD/8/8DD8P8D/wD/D/wP8D/A/wD/D/8P////////////"),
	THERMOSTAT("/w/8////DPz//8/8////wP///w/A////wP///w/8////wP///wPw//8PAPz//wDA//8/AP//"),
	UP_ARROW("/z/A//8/AMD//8Aw8P8DDw/8D//wD///D//////w////D//////w////D//////w////D///"),
	WORKOUT("//////8/APD/P/z/8P/wADz8wwMADz8PAMDz8wAAPD88APDwDw/Aw//D/w///wMA////////"),
	NONE("////////////////////////////////////////////////////////////////////////"),
	;

	public static final int ICON_WIDTH = 18;
	public static final int ICON_HEIGHT = 12;
	
	/**
	 * Returned unchanged by encode and decoded again on every toBitmap call; the result is not
	 * cached.
	 */
	private final String rle;

	private DisplayIcon(java.lang.String rle) {
		this.rle = rle;
	}

	public java.lang.String encode() {
		return rle;
	}

	public Bitmap toBitmap() {
		// The decoded array must hold at least 54 bytes, the 432 bits needed by 18 times 12
		// two-bit pixels, because the loop below indexes up to that size.
		final byte[] bytes = Base64.decode(encode(), Base64.DEFAULT);
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		
		final DisplayColor[][] colors = new DisplayColor[ICON_WIDTH][ICON_HEIGHT];
		
		// Each pixel is a 2-bit color code, packed row by row
		for (int y = 0; y < ICON_HEIGHT; y++) {
			for (int x = 0; x < ICON_WIDTH; x++) {
				// Bit offset of the pixel: for x=5, y=1 it is 36+10 = 46, so the code lives in
				// byte 46>>3 = 5 at bit 46&7 = 6. The mask 3<<6 = 0xC0 picks those two bits, and
				// the shift brings them down to 0..3. Since offset is always even, a pixel never
				// crosses a byte boundary.
				int offset = y * ICON_WIDTH * 2 + x * 2;

				int b = bytes[offset >> 3] & (3 << (offset & 7));
				DisplayColor color = DisplayColor.fromCode(b >> (offset & 7));
				colors[x][y] = color;
			}
		}
		
		Bitmap.Config conf = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = Bitmap.createBitmap(ICON_WIDTH, ICON_HEIGHT, conf);
		
		for (int x = 0; x < ICON_WIDTH; x++) {
			for (int y = 0; y < ICON_HEIGHT; y++) {
				DisplayColor color = colors[x][y];
				// White pixels are skipped, so they keep whatever the newly created bitmap already
				// holds.
				if (color != DisplayColor.WHITE) {
					bitmap.setPixel(x, y, color.getAndroidColorCode());
				}
			}
		}
		
		return bitmap;
	}

	public Bitmap toBitmap(int width, int height) {
		final Bitmap bitmap = toBitmap();
	
		// A null from toBitmap is passed through without calling resize.
		if (bitmap != null) {
			return DisplayBitmapHelper.resize(bitmap, width, height);
		} else {
			return null;
		}
	}
}
