/*
 * Reads the item children of a state-list XML element into parallel arrays of state sets and
 * items, each item holding an optional dimension or fraction value. Items are appended in document
 * order. defaultItem is set by the first item and by each later item with an empty state set, so
 * the last such item wins.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import com.milenex.android2.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListInflater {
    public FormResponseModel defaultItem;
    public FormResponseModel[] items;
    /**
     * Count of filled slots in stateSets and items; capacity can be larger.
     */
    public int size;
    /**
     * Grows together with items in steps of ten; both arrays must be non-null before the first
     * item, since this one's length is read and the other is copied.
     */
    public int[][] stateSets;

    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray obtainAttributes;
        // Only elements one level below the starting element count as items.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // Event 1 is END_DOCUMENT, which ends the read.
            if (next != 1) {
                int currentDepth = xmlResourceParser.getDepth();
                // An END_TAG (3) shallower than the item depth closes the enclosing element.
                if (currentDepth < depth && next == 3) {
                    return;
                }
                // Only a START_TAG (2) named item at no deeper than item depth is read, so tags
                // nested inside items are skipped.
                if (next == 2 && currentDepth <= depth && xmlResourceParser.getName().equals("item")) {
                    Resources resources = context.getResources();
                    // Without a theme the attributes are resolved plainly; with one, theme
                    // references resolve too.
                    if (theme == null) {
                        obtainAttributes = resources.obtainAttributes(attributeSet, StyleableIds.attrSet41);
                    } else {
                        obtainAttributes = theme.obtainStyledAttributes(attributeSet, StyleableIds.attrSet41, 0, 0);
                    }
                    TypedValue peekValue = obtainAttributes.peekValue(0);
                    ResourceValue resourceValue = null;
                    if (peekValue != null) {
                        int type = peekValue.type;
                        // Type 5 is a dimension, converted to whole pixels with the display
                        // metrics and tagged 2; type 6 is a fraction taken at base 1 and tagged 1.
                        // Any other type leaves the value null.
                        if (type == 5) {
                            resourceValue = new ResourceValue(2, TypedValue.complexToDimensionPixelSize(peekValue.data, obtainAttributes.getResources().getDisplayMetrics()));
                        } else if (type == 6) {
                            resourceValue = new ResourceValue(1, peekValue.getFraction(1.0f, 1.0f));
                        }
                    }
                    obtainAttributes.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] states = new int[attributeCount];
                    int stateCount = 0;
                    for (int index = 0; index < attributeCount; index++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(index);
                        // Every attribute except widthChange becomes a state: its resource id,
                        // negated when its boolean value is false, so checked=false stores minus
                        // the checked attribute id.
                        if (attributeNameResource != R.attr.widthChange) {
                            int nextCount = stateCount + 1;
                            if (!attributeSet.getAttributeBooleanValue(index, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            states[stateCount] = attributeNameResource;
                            stateCount = nextCount;
                        }
                    }
                    // Drops the unused tail: three attributes, one of them widthChange, give a set
                    // of two entries.
                    int[] trimStateSet = StateSet.trimStateSet(states, stateCount);
                    FormResponseModel formResponseModel = new FormResponseModel();
                    formResponseModel.value = resourceValue;
                    int currentSize = this.size;
                    if (currentSize == 0 || trimStateSet.length == 0) {
                        this.defaultItem = formResponseModel;
                    }
                    int[][] currentSets = this.stateSets;
                    // When full, both arrays grow by ten: size 10 with capacity 10 becomes
                    // capacity 20, with the ten filled slots copied across.
                    if (currentSize >= currentSets.length) {
                        int newCapacity = currentSize + 10;
                        int[][] newStateSets = new int[newCapacity][];
                        System.arraycopy(currentSets, 0, newStateSets, 0, currentSize);
                        this.stateSets = newStateSets;
                        FormResponseModel[] newItems = new FormResponseModel[newCapacity];
                        System.arraycopy(this.items, 0, newItems, 0, currentSize);
                        this.items = newItems;
                    }
                    int[][] sets = this.stateSets;
                    int position = this.size;
                    sets[position] = trimStateSet;
                    this.items[position] = formResponseModel;
                    this.size = position + 1;
                }
            } else {
                return;
            }
        }
    }
}
