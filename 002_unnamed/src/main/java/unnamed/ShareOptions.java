/*
 * Immutable set of three boolean share flags copied from a ShareOptionsBuilder. Equality is by
 * value over those flags, and DEFAULT is built from a fresh builder.
 */
package unnamed;

public final class ShareOptions {

		public static final ShareOptions DEFAULT = new ShareOptionsBuilder().build();

		public final boolean flagOne;
		public final boolean flagTwo;
		public final boolean flagThree;

		public ShareOptions(ShareOptionsBuilder builder) {
			this.flagOne = builder.flagOne;
			this.flagTwo = builder.flagTwo;
			this.flagThree = builder.flagThree;
		}

		@Override
		public final boolean equals(Object other) {
			if (this != other) {
				if (other != null) {
					Class otherClass = other.getClass();
					// Exact class comparison: only another ShareOptions whose three flags all
					// match is equal.
					if (ShareOptions.class == otherClass) {
						ShareOptions options = (ShareOptions)other;
						if (this.flagOne == options.flagOne
								&& this.flagTwo == options.flagTwo
								&& this.flagThree == options.flagThree
						) {
							return true;
						}
					}
				}

				return false;
			} else {
				return true;
			}
		}

		@Override
		public final int hashCode() {
			// Packs the flags into three bits, so each combination gives a distinct value from 0
			// to 7. For example, true, false, true gives 4 + 0 + 1 = 5.
			return (((this.flagOne ? 1 : 0) << 2)
					+ ((this.flagTwo ? 1 : 0) << 1)
					+ (this.flagThree ? 1 : 0));
		}
	}
