/*
 * Immutable set of track selection limits and preferences for video, audio and text, layered on
 * BaseSelectionParameters, which receives the base language, role flag and disabled fields.
 * Instances come from the long constructor, with DEFAULT built by a ParametersBuilder, or are
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor must agree field for field on
 * order: superclass fields first, then this class's ints and booleans, two language lists, the
 * nested override map and finally the disabled flags. equals compares every field, while hashCode
 * mixes in the scalar fields and language lists but not the two sparse arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TrackSelectionParameters extends BaseSelectionParameters {

	/**
	 * Creator through which the Parcelable machinery rebuilds instances from a Parcel.
	 */
	public static final Parcelable.Creator<TrackSelectionParameters> CREATOR = new ParcelCreator((byte) 9);
	/**
	 * Shared instance holding the builder's default values, created once in the static
	 * initializer.
	 */
	public static final TrackSelectionParameters DEFAULT;
	/**
	 * Written last to the parcel; equals compares its size and key set, and hashCode leaves it
	 * out.
	 */
	public final SparseBooleanArray rendererDisabledFlags;
	public final int maxVideoWidth;
	public final int maxVideoHeight;
	public final int maxVideoFrameRate;
	public final boolean selectUndeterminedTextLanguage;
	public final int maxVideoBitrate;
	public final int minVideoWidth;
	public final int minVideoHeight;
	public final int minVideoFrameRate;
	public final int minVideoBitrate;
	public final boolean exceedVideoConstraintsIfNecessary;
	public final boolean allowVideoMixedMimeTypeAdaptiveness;
	public final boolean allowVideoNonSeamlessAdaptiveness;
	public final int maxAudioChannelCount;
	public final int maxAudioBitrate;
	public final boolean exceedAudioConstraintsIfNecessary;
	/**
	 * Built from a parcel, this is an ImmutableList copy of the list read there.
	 */
	public final ImmutableList preferredAudioLanguages;
	public final int preferredVideoRoleFlags;
	public final int preferredAudioRoleFlags;
	public final boolean forceLowestBitrate;
	public final boolean forceHighestSupportedBitrate;
	public final boolean allowMultipleAdaptiveSelection;
	public final boolean allowAudioMixedMimeTypeAdaptiveness;
	public final ImmutableList preferredTextLanguages;
	public final boolean allowAudioNonSeamlessAdaptiveness;
	public final boolean disableVideo;
	public final boolean disableAudio;
	public final boolean disableText;
	/**
	 * Maps an int key to a Map from TrackGroupArray to TrackOverride, as built by the Parcel
	 * constructor; hashCode leaves it out.
	 */
	public final SparseArray selectionOverrides;

	static {
		TrackSelectionParameters trackSelectionParameters = (new ParametersBuilder()).build();
		DEFAULT = trackSelectionParameters;
	}

	/**
	 * Assigns each argument to its field as given, with no validation or copying, and hands the
	 * six base arguments to the superclass. The arguments are positional, so swapping two ints or
	 * two booleans of the same kind still compiles.
	 */
	public TrackSelectionParameters(int maxVideoWidth, int maxVideoHeight, int maxVideoFrameRate, int maxVideoBitrate,
			int minVideoWidth, int minVideoHeight, int minVideoFrameRate, int minVideoBitrate,
			boolean exceedVideoConstraintsIfNecessary, boolean allowVideoMixedMimeTypeAdaptiveness,
			boolean allowVideoNonSeamlessAdaptiveness, int maxAudioChannelCount, int maxAudioBitrate,
			boolean exceedAudioConstraintsIfNecessary, ImmutableList preferredAudioLanguages, ImmutableList baseLanguages,
			int baseRoleFlags, int preferredVideoRoleFlags, int preferredAudioRoleFlags, boolean forceLowestBitrate,
			boolean forceHighestSupportedBitrate, boolean allowMultipleAdaptiveSelection,
			boolean allowAudioMixedMimeTypeAdaptiveness, ImmutableList preferredTextLanguages,
			ImmutableList baseTextLanguages, int baseTextRoleFlags, boolean baseSelectUndetermined, int baseDisabledFlags,
			boolean selectUndeterminedTextLanguage, boolean allowAudioNonSeamlessAdaptiveness, boolean disableVideo,
			boolean disableAudio, boolean disableText, SparseArray selectionOverrides,
			SparseBooleanArray rendererDisabledFlags) {
		super(baseLanguages, baseRoleFlags, baseTextLanguages, baseTextRoleFlags, baseSelectUndetermined, baseDisabledFlags);
		this.maxVideoWidth = maxVideoWidth;
		this.maxVideoHeight = maxVideoHeight;
		this.maxVideoFrameRate = maxVideoFrameRate;
		this.maxVideoBitrate = maxVideoBitrate;
		this.minVideoWidth = minVideoWidth;
		this.minVideoHeight = minVideoHeight;
		this.minVideoFrameRate = minVideoFrameRate;
		this.minVideoBitrate = minVideoBitrate;
		this.exceedVideoConstraintsIfNecessary = exceedVideoConstraintsIfNecessary;
		this.allowVideoMixedMimeTypeAdaptiveness = allowVideoMixedMimeTypeAdaptiveness;
		this.allowVideoNonSeamlessAdaptiveness = allowVideoNonSeamlessAdaptiveness;
		this.maxAudioChannelCount = maxAudioChannelCount;
		this.maxAudioBitrate = maxAudioBitrate;
		this.exceedAudioConstraintsIfNecessary = exceedAudioConstraintsIfNecessary;
		this.preferredAudioLanguages = preferredAudioLanguages;
		this.preferredVideoRoleFlags = preferredVideoRoleFlags;
		this.preferredAudioRoleFlags = preferredAudioRoleFlags;
		this.forceLowestBitrate = forceLowestBitrate;
		this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
		this.allowMultipleAdaptiveSelection = allowMultipleAdaptiveSelection;
		this.allowAudioMixedMimeTypeAdaptiveness = allowAudioMixedMimeTypeAdaptiveness;
		this.preferredTextLanguages = preferredTextLanguages;
		this.selectUndeterminedTextLanguage = selectUndeterminedTextLanguage;
		this.allowAudioNonSeamlessAdaptiveness = allowAudioNonSeamlessAdaptiveness;
		this.disableVideo = disableVideo;
		this.disableAudio = disableAudio;
		this.disableText = disableText;
		this.selectionOverrides = selectionOverrides;
		this.rendererDisabledFlags = rendererDisabledFlags;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a change to either side must be
	 * mirrored in the other, or every later field is read from the wrong position.
	 */
	public TrackSelectionParameters(Parcel parcel) {
		super(parcel);
		this.maxVideoWidth = parcel.readInt();
		this.maxVideoHeight = parcel.readInt();
		this.maxVideoFrameRate = parcel.readInt();
		this.maxVideoBitrate = parcel.readInt();
		this.minVideoWidth = parcel.readInt();
		this.minVideoHeight = parcel.readInt();
		this.minVideoFrameRate = parcel.readInt();
		this.minVideoBitrate = parcel.readInt();
		int apiLevel = PlatformUtil.apiLevel;
		// Booleans travel as ints, and any non-zero value reads as true.
		this.exceedVideoConstraintsIfNecessary = parcel.readInt() != 0;
		this.allowVideoMixedMimeTypeAdaptiveness = parcel.readInt() != 0;
		this.allowVideoNonSeamlessAdaptiveness = parcel.readInt() != 0;
		this.maxAudioChannelCount = parcel.readInt();
		this.maxAudioBitrate = parcel.readInt();
		this.exceedAudioConstraintsIfNecessary = parcel.readInt() != 0;
		// Elements are first read into a mutable list and then copied into an ImmutableList.
		ArrayList audioLanguages = new ArrayList();
		parcel.readList(audioLanguages, (ClassLoader) null);
		this.preferredAudioLanguages = ImmutableList.copyOf(audioLanguages);
		this.preferredVideoRoleFlags = parcel.readInt();
		this.preferredAudioRoleFlags = parcel.readInt();
		this.forceLowestBitrate = parcel.readInt() != 0;
		this.forceHighestSupportedBitrate = parcel.readInt() != 0;
		this.allowMultipleAdaptiveSelection = parcel.readInt() != 0;
		this.allowAudioMixedMimeTypeAdaptiveness = parcel.readInt() != 0;
		ArrayList textLanguages = new ArrayList();
		parcel.readList(textLanguages, (ClassLoader) null);
		this.preferredTextLanguages = ImmutableList.copyOf(textLanguages);
		this.selectUndeterminedTextLanguage = parcel.readInt() != 0;
		this.allowAudioNonSeamlessAdaptiveness = parcel.readInt() != 0;
		this.disableVideo = parcel.readInt() != 0;
		this.disableAudio = parcel.readInt() != 0;
		this.disableText = parcel.readInt() != 0;
		// Override block layout: the count, then for each entry its int key, its override count
		// and that many TrackGroupArray and TrackOverride parcelable pairs; for example one key 2
		// holding one override reads as 1, 2, 1, group, override.
		int rendererCount = parcel.readInt();
		SparseArray overrides = new SparseArray(rendererCount);

		for (int rendererIndex = 0; rendererIndex < rendererCount; ++rendererIndex) {
			int rendererKey = parcel.readInt();
			int overrideCount = parcel.readInt();
			HashMap rendererOverrides = new HashMap(overrideCount);

			for (int overrideIndex = 0; overrideIndex < overrideCount; ++overrideIndex) {
				TrackGroupArray trackGroups = (TrackGroupArray) parcel.readParcelable(TrackGroupArray.class.getClassLoader());
				// getClass here throws NullPointerException at once if the parcel held a null
				// TrackGroupArray, before it can become a map key.
				trackGroups.getClass();
				TrackOverride override = (TrackOverride) parcel.readParcelable(TrackOverride.class.getClassLoader());
				rendererOverrides.put(trackGroups, override);
			}

			overrides.put(rendererKey, rendererOverrides);
		}

		this.selectionOverrides = overrides;
		SparseBooleanArray disabledFlags = parcel.readSparseBooleanArray();
		this.rendererDisabledFlags = disabledFlags;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		// Stays true, so the loop below returns it once every override entry has matched.
		boolean result = true;
		if (this == other) {
			return true;
		} else {
			if (other != null) {
				Class otherClass = other.getClass();
				// The class is compared exactly rather than with instanceof, so an object of any
				// other class is never equal.
				if (TrackSelectionParameters.class == otherClass) {
					TrackSelectionParameters that = (TrackSelectionParameters) other;
					if (!super.equals(other) || this.maxVideoWidth != that.maxVideoWidth || this.maxVideoHeight != that.maxVideoHeight || this.maxVideoFrameRate != that.maxVideoFrameRate || this.maxVideoBitrate != that.maxVideoBitrate || this.minVideoWidth != that.minVideoWidth || this.minVideoHeight != that.minVideoHeight || this.minVideoFrameRate != that.minVideoFrameRate || this.minVideoBitrate != that.minVideoBitrate || this.exceedVideoConstraintsIfNecessary != that.exceedVideoConstraintsIfNecessary || this.allowVideoMixedMimeTypeAdaptiveness != that.allowVideoMixedMimeTypeAdaptiveness || this.allowVideoNonSeamlessAdaptiveness != that.allowVideoNonSeamlessAdaptiveness || this.exceedAudioConstraintsIfNecessary != that.exceedAudioConstraintsIfNecessary || this.maxAudioChannelCount != that.maxAudioChannelCount || this.maxAudioBitrate != that.maxAudioBitrate || !this.preferredAudioLanguages.equals(that.preferredAudioLanguages) || this.preferredVideoRoleFlags != that.preferredVideoRoleFlags || this.preferredAudioRoleFlags != that.preferredAudioRoleFlags || this.forceLowestBitrate != that.forceLowestBitrate || this.forceHighestSupportedBitrate != that.forceHighestSupportedBitrate || this.allowMultipleAdaptiveSelection != that.allowMultipleAdaptiveSelection || this.allowAudioMixedMimeTypeAdaptiveness != that.allowAudioMixedMimeTypeAdaptiveness || !this.preferredTextLanguages.equals(that.preferredTextLanguages) || this.selectUndeterminedTextLanguage != that.selectUndeterminedTextLanguage || this.allowAudioNonSeamlessAdaptiveness != that.allowAudioNonSeamlessAdaptiveness || this.disableVideo != that.disableVideo || this.disableAudio != that.disableAudio || this.disableText != that.disableText) {
						return false;
					}

					SparseBooleanArray otherFlags = that.rendererDisabledFlags;
					SparseBooleanArray flags = this.rendererDisabledFlags;
					int flagCount = flags.size();
					// Sizes are compared first, so finding each of this array's keys in the other
					// array is enough to prove the key sets equal.
					if (otherFlags.size() != flagCount) {
						return false;
					}

					for (int flagIndex = 0; flagIndex < flagCount; ++flagIndex) {
						int key = flags.keyAt(flagIndex);
						int otherIndex = otherFlags.indexOfKey(key);
						if (otherIndex < 0) {
							return false;
						}
					}

					SparseArray otherOverrides = that.selectionOverrides;
					SparseArray overrides = this.selectionOverrides;
					int overrideCount = overrides.size();
					// Override maps are matched by key, must be the same size, and their values
					// are compared with PlatformUtil.areEqual; for example two arrays each holding
					// key 1 mapped to one equal group and override are equal.
					if (otherOverrides.size() != overrideCount) {
						return false;
					}

					int overrideIndex = 0;

					while (true) {
						if (overrideIndex >= overrideCount) {
							return result;
						}

						int rendererKey = overrides.keyAt(overrideIndex);
						int otherIndex = otherOverrides.indexOfKey(rendererKey);
						if (otherIndex < 0) {
							return false;
						}

						Map rendererOverrides = (Map) overrides.valueAt(overrideIndex);
						Map otherRendererOverrides = (Map) otherOverrides.valueAt(otherIndex);
						int entryCount = rendererOverrides.size();
						if (otherRendererOverrides.size() != entryCount) {
							return false;
						}

						for (Map.Entry entry : (Set<Map.Entry>) rendererOverrides.entrySet()) {
							TrackGroupArray trackGroups = (TrackGroupArray) entry.getKey();
							if (!otherRendererOverrides.containsKey(trackGroups) || !PlatformUtil.areEqual(entry.getValue(), otherRendererOverrides.get(trackGroups))) {
								return false;
							}
						}

						++overrideIndex;
					}
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Runs the usual multiply by 31 and add chain over the scalar fields, with each boolean
		// adding 1 or 0; int overflow simply wraps. Leaving out the two sparse arrays still keeps
		// equal objects hashing equally.
		int hash = ((((((((((((((super.hashCode() * 31 + this.maxVideoWidth) * 31 + this.maxVideoHeight) * 31
				+ this.maxVideoFrameRate) * 31 + this.maxVideoBitrate) * 31 + this.minVideoWidth) * 31
				+ this.minVideoHeight) * 31 + this.minVideoFrameRate) * 31 + this.minVideoBitrate) * 31
				+ (this.exceedVideoConstraintsIfNecessary ? 1 : 0)) * 31
				+ (this.allowVideoMixedMimeTypeAdaptiveness ? 1 : 0)) * 31
				+ (this.allowVideoNonSeamlessAdaptiveness ? 1 : 0)) * 31
				+ (this.exceedAudioConstraintsIfNecessary ? 1 : 0)) * 31 + this.maxAudioChannelCount) * 31
				+ this.maxAudioBitrate) * 31;
		// The audio language list's hash is added to the running value, already multiplied by 31,
		// before the chain continues with the role flags and booleans.
		int audioHash = (((((((this.preferredAudioLanguages.hashCode() + hash) * 31 + this.preferredVideoRoleFlags) * 31
				+ this.preferredAudioRoleFlags) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 31
				+ (this.forceHighestSupportedBitrate ? 1 : 0)) * 31 + (this.allowMultipleAdaptiveSelection ? 1 : 0)) * 31
				+ (this.allowAudioMixedMimeTypeAdaptiveness ? 1 : 0)) * 31;
		return (((((this.preferredTextLanguages.hashCode() + audioHash) * 31 + (this.selectUndeterminedTextLanguage ? 1 : 0))
				* 31 + (this.allowAudioNonSeamlessAdaptiveness ? 1 : 0)) * 31 + (this.disableVideo ? 1 : 0)) * 31
				+ (this.disableAudio ? 1 : 0)) * 31 + (this.disableText ? 1 : 0);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Superclass fields are written first, matching the super(parcel) call at the start of the
		// Parcel constructor.
		super.writeToParcel(parcel, flags);
		parcel.writeInt(this.maxVideoWidth);
		parcel.writeInt(this.maxVideoHeight);
		parcel.writeInt(this.maxVideoFrameRate);
		parcel.writeInt(this.maxVideoBitrate);
		parcel.writeInt(this.minVideoWidth);
		parcel.writeInt(this.minVideoHeight);
		parcel.writeInt(this.minVideoFrameRate);
		parcel.writeInt(this.minVideoBitrate);
		int apiLevel = PlatformUtil.apiLevel;
		parcel.writeInt(this.exceedVideoConstraintsIfNecessary ? 1 : 0);
		parcel.writeInt(this.allowVideoMixedMimeTypeAdaptiveness ? 1 : 0);
		parcel.writeInt(this.allowVideoNonSeamlessAdaptiveness ? 1 : 0);
		parcel.writeInt(this.maxAudioChannelCount);
		parcel.writeInt(this.maxAudioBitrate);
		parcel.writeInt(this.exceedAudioConstraintsIfNecessary ? 1 : 0);
		parcel.writeList(this.preferredAudioLanguages);
		parcel.writeInt(this.preferredVideoRoleFlags);
		parcel.writeInt(this.preferredAudioRoleFlags);
		parcel.writeInt(this.forceLowestBitrate ? 1 : 0);
		parcel.writeInt(this.forceHighestSupportedBitrate ? 1 : 0);
		parcel.writeInt(this.allowMultipleAdaptiveSelection ? 1 : 0);
		parcel.writeInt(this.allowAudioMixedMimeTypeAdaptiveness ? 1 : 0);
		parcel.writeList(this.preferredTextLanguages);
		parcel.writeInt(this.selectUndeterminedTextLanguage ? 1 : 0);
		parcel.writeInt(this.allowAudioNonSeamlessAdaptiveness ? 1 : 0);
		parcel.writeInt(this.disableVideo ? 1 : 0);
		parcel.writeInt(this.disableAudio ? 1 : 0);
		parcel.writeInt(this.disableText ? 1 : 0);
		// Each override entry writes its key and entry count, then every map pair as two
		// parcelables with flags 0; the reader puts the pairs into a HashMap, so their order does
		// not matter.
		SparseArray overrides = this.selectionOverrides;
		int rendererCount = overrides.size();
		parcel.writeInt(rendererCount);

		for (int rendererIndex = 0; rendererIndex < rendererCount; ++rendererIndex) {
			int rendererKey = overrides.keyAt(rendererIndex);
			Map rendererOverrides = (Map) overrides.valueAt(rendererIndex);
			int entryCount = rendererOverrides.size();
			parcel.writeInt(rendererKey);
			parcel.writeInt(entryCount);

			for (Map.Entry entry : (Set<Map.Entry>) rendererOverrides.entrySet()) {
				parcel.writeParcelable((Parcelable) entry.getKey(), 0);
				parcel.writeParcelable((Parcelable) entry.getValue(), 0);
			}
		}

		// Disabled flags go last, matching the final readSparseBooleanArray in the Parcel
		// constructor.
		parcel.writeSparseBooleanArray(this.rendererDisabledFlags);
	}
}
