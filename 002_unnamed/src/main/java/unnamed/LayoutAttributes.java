/*
 * Reads styled XML attributes into plain fields and copies some of them between instances.
 * parseAttributes obtains the attributes listed in ResourceIdArrays.eleventhIdList. It maps each
 * styleable index to a case number through mapAttributes and stores the value in the matching
 * field, mostly using the field's current value as the default. copyFrom leaves out hint, offset,
 * tint, baseResource, sizeResId and sizeMode.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class LayoutAttributes {
	/**
	 * Maps a styleable index to a case number; for example, index 3 maps to case 1, which sets
	 * ratio. An unmapped index yields 0, which matches no case and is skipped.
	 */
	public static final SparseIntArray mapAttributes = new SparseIntArray();
	public String hint;
	public boolean initialized;
	public int anchorMode;
	public int baseResource;
	public int sizeResId;
	public float weight;
	public int tint;
	public float ratio;
	public float offset;
	public String label;
	public int sizeMode;
	public int alignment;
	public int margin;

	static {
		LayoutAttributes.mapAttributes.append(3, 1);
		LayoutAttributes.mapAttributes.append(5, 2);
		LayoutAttributes.mapAttributes.append(9, 3);
		LayoutAttributes.mapAttributes.append(2, 4);
		LayoutAttributes.mapAttributes.append(1, 5);
		LayoutAttributes.mapAttributes.append(0, 6);
		LayoutAttributes.mapAttributes.append(4, 7);
		LayoutAttributes.mapAttributes.append(8, 8);
		LayoutAttributes.mapAttributes.append(7, 9);
		LayoutAttributes.mapAttributes.append(6, 10);
	}

	public final void copyFrom(final LayoutAttributes from)
	{
		this.initialized = from.initialized;
		this.anchorMode = from.anchorMode;
		this.label = from.label;
		this.alignment = from.alignment;
		this.margin = from.margin;
		this.ratio = from.ratio;
		this.weight = from.weight;
	}

	public final void parseAttributes(final Context context, final AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs, ResourceIdArrays.eleventhIdList);
		// Set to true even when none of the attributes is present.
		this.initialized = true;
		for (int size = a.getIndexCount(), i = 0; i < size; ++i) {
			final int index = a.getIndex(i);
			switch (LayoutAttributes.mapAttributes.get(index)) {
				case 2: {
					this.alignment = a.getInt(index, this.alignment);
					break;
				}
				case 1: {
					this.ratio = a.getFloat(index, this.ratio);
					break;
				}
				case 7: {
					this.weight = a.getFloat(index, this.weight);
					break;
				}
				case 3: {
					// Type 3 is TypedValue.TYPE_STRING, so a literal string is stored as the label
					// directly.
					if (a.peekValue(index).type == 3) {
						this.label = a.getString(index);
						break;
					}
					// Otherwise the integer is used as an index into EasingCurve.NAMES; a value
					// outside that array throws.
					this.label = EasingCurve.NAMES[a.getInteger(index, 0)];
					break;
				}
				case 9: {
					this.offset = a.getFloat(index, this.offset);
					break;
				}
				case 8: {
					this.tint = a.getInteger(index, this.tint);
					break;
				}
				case 5: {
					this.anchorMode = AttributeHelper.readEnum(a, index, this.anchorMode);
					break;
				}
				case 10: {
					final TypedValue value = a.peekValue(index);
					// Type 1 is TypedValue.TYPE_REFERENCE: the resource id is stored and sizeMode
					// becomes -2, unless the id resolves to -1, which leaves sizeMode unchanged.
					if (value.type == 1) {
						this.sizeResId = a.getResourceId(index, -1);
						if (this.sizeResId == -1) {
							break;
						}
						this.sizeMode = -2;
						break;
					} else {
						if (value.type == 3) {
							this.hint = a.getString(index);
							// Only a "/" after the first character counts: "a/b" gives sizeMode
							// -2, while "/x" gives index 0 and sizeMode -1.
							if (this.hint.indexOf("/") > 0) {
								this.sizeResId = a.getResourceId(index, -1);
								this.sizeMode = -2;
								break;
							}
							this.sizeMode = -1;
							break;
						} else {
							// Any other type, such as an integer, goes into sizeMode, with
							// sizeResId as the fallback.
							this.sizeMode = a.getInteger(index, this.sizeResId);
							break;
						}
					}
				}
				case 6: {
					this.baseResource = a.getInteger(index, this.baseResource);
					break;
				}
				case 4: {
					// Unlike the other fields, margin falls back to 0 rather than its current
					// value.
					this.margin = a.getInt(index, 0);
					break;
				}
			}
		}
		// The TypedArray is recycled only after every index has been read.
		a.recycle();
	}
}
