/*
 * Maps each ImageHeaderParser.ImageType ordinal to a case number for switch statements: WEBP gives
 * 1, WEBP_A gives 2, ANIMATED_WEBP gives 3, and every other type stays 0.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract class ImageTypeSwitchMap {
	public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

	static {
		// Each assignment has its own try, so an enum constant that is missing at run time leaves
		// only its own slot at 0.
		try {
			$SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP
					.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A
					.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP
					.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}
