/*
 * Describes one transition between two constraint sets, built from XML attributes, copied from
 * another ConstraintDelta, or created in code from a start id. The XML constructor first takes
 * defaults from the parent SceneDefinition and then lets attributes override them. It resolves the
 * start and end references as it reads them: a layout resource is loaded into a new
 * ConstraintSetModel and stored in the parent's constraintSets under the same id. An xml resource
 * is handed to parent.parseIncludedSet, and the id that call returns replaces the reference.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import com.milenex.android2.R;

import java.util.ArrayList;

public final class ConstraintDelta {
    /**
     * Not final because the copy constructor points it at the source delta's list.
     */
    public ArrayList keyFrames;
    public TouchHandler anchor;
    public final ArrayList customAttributes;
    public final SceneDefinition parent;
    /**
     * Stays -1 unless the attribute at index 0 supplies a resource id.
     */
    public int constraintId = -1;
    /**
     * Set by the XML constructor only when parsing leaves toId at -1.
     */
    public boolean fromDefault = false;
    public int fromId = -1;
    public int toId = -1;
    /**
     * Every constructor overwrites the initial 400 with parent.defaultDuration; the copy
     * constructor may then take the source's value instead.
     */
    public int id;
    public boolean enabled;
    public int interpolatorId;
    public int orientation;
    public int pathRotate;
    public int sizeMode;
    public int stagger;
    public String resourceName;
    public int targetId;
    public float progress;

    public ConstraintDelta(final SceneDefinition parent, final Context context, final XmlResourceParser xmlResourceParser) {
        this.id = 400;
        this.keyFrames = new ArrayList();
        this.anchor = null;
        this.customAttributes = new ArrayList();
        this.stagger = 0;
        this.enabled = false;
        this.interpolatorId = -1;
        this.orientation = 0;
        this.targetId = -1;
        this.progress = 0.0f;
        this.pathRotate = 0;
        // The parent defaults are applied before the attribute loop, so any attribute present
        // below replaces them.
        this.id = parent.defaultDuration;
        this.orientation = parent.defaultLayoutMode;
        this.parent = parent;
        // Index numbers in the loop are positions in ResourceIdArrays.twentiethIdList. The array
        // is recycled after the loop and must not be read after that.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), ResourceIdArrays.twentiethIdList);
        // getIndexCount visits only attributes present in the XML, so fields for absent attributes
        // keep their defaults.
        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            if (index == 2) {
                this.fromId = obtainStyledAttributes.getResourceId(index, -1);
                // The resource type name picks how the start set is resolved; types other than
                // layout and xml leave fromId as read.
                final String fromType = context.getResources().getResourceTypeName(this.fromId);
                if ("layout".equals(fromType)) {
                    final ConstraintSetModel set = new ConstraintSetModel();
                    set.load(context, this.fromId);
                    parent.constraintSets.append(this.fromId, set);
                } else if ("xml".equals(fromType)) {
                    this.fromId = parent.parseIncludedSet(context, this.fromId);
                }
            }
            else if (index == 3) {
                // The end reference is resolved the same way as the start reference, but with the
                // current toId as the fallback.
                this.toId = obtainStyledAttributes.getResourceId(index, this.toId);
                final String toType = context.getResources().getResourceTypeName(this.toId);
                if ("layout".equals(toType)) {
                    final ConstraintSetModel set2 = new ConstraintSetModel();
                    set2.load(context, this.toId);
                    parent.constraintSets.append(this.toId, set2);
                } else if ("xml".equals(toType)) {
                    this.toId = parent.parseIncludedSet(context, this.toId);
                }
            } else if (index == 6) {
                final TypedValue peekValue = obtainStyledAttributes.peekValue(index);
                // Type 1 is TypedValue.TYPE_REFERENCE, so the value is read as a resource id;
                // sizeMode becomes -2 only when that id is not -1.
                if (peekValue.type == 1) {
                    this.targetId = obtainStyledAttributes.getResourceId(index, -1);
                    if (this.targetId != -1) {
                        this.sizeMode = -2;
                    }
                } else if (peekValue.type == 3) {
                    this.resourceName = obtainStyledAttributes.getString(index);
                    if (this.resourceName == null) {
                        continue;
                    }
                    // A slash after the first character means a resource path. For example,
                    // "@anim/bounce" has its slash at position 5, so it is resolved to an id with
                    // sizeMode -2. A plain name with no slash keeps only resourceName and sets
                    // sizeMode to -1.
                    if (this.resourceName.indexOf("/") > 0) {
                        this.targetId = obtainStyledAttributes.getResourceId(index, -1);
                        this.sizeMode = -2;
                    } else {
                        this.sizeMode = -1;
                    }
                } else {
                    // Any other value type is read as an integer, and the current sizeMode is the
                    // fallback.
                    this.sizeMode = obtainStyledAttributes.getInteger(index, this.sizeMode);
                }
            } else if (index == 4) {
                // Values below 8 are raised to 8, so 5, 0 and negative numbers all end up as 8.
                if ((this.id = obtainStyledAttributes.getInt(index, this.id)) < 8) {
                    this.id = 8;
                }
            } else if (index == 8) {
                this.progress = obtainStyledAttributes.getFloat(index, this.progress);
            } else if (index == 1) {
                this.stagger = obtainStyledAttributes.getInteger(index, this.stagger);
            } else if (index == 0) {
                this.constraintId = obtainStyledAttributes.getResourceId(index, this.constraintId);
            } else if (index == 9) {
                this.enabled = obtainStyledAttributes.getBoolean(index, this.enabled);
            } else if (index == 7) {
                this.interpolatorId = obtainStyledAttributes.getInteger(index, -1);
            } else if (index == 5) {
                // When this attribute is present, the fallback is 0, not the parent's
                // defaultLayoutMode that was set earlier.
                this.orientation = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == 10) {
                this.pathRotate = obtainStyledAttributes.getInteger(index, 0);
            }
        }
        // Checked after the whole loop so that an end attribute appearing anywhere counts.
        if (this.toId == -1) {
            this.fromDefault = true;
        }
        obtainStyledAttributes.recycle();
    }

    /**
     * The copy constructor takes interpolatorId, sizeMode, resourceName, targetId, id, keyFrames,
     * progress and orientation from the given delta. fromId, toId, stagger, enabled and pathRotate
     * keep their defaults, and the anchor field stays null. With a null argument, only
     * parent.defaultDuration is applied.
     */
    public ConstraintDelta(final SceneDefinition parent, ConstraintDelta anchor) {
        this.id = 400;
        this.keyFrames = new ArrayList();
        this.anchor = null;
        this.customAttributes = new ArrayList();
        this.stagger = 0;
        this.enabled = false;
        this.interpolatorId = -1;
        this.orientation = 0;
        this.targetId = -1;
        this.progress = 0.0f;
        this.pathRotate = 0;
        this.parent = parent;
        this.id = parent.defaultDuration;
        if (anchor != null) {
            this.interpolatorId = anchor.interpolatorId;
            this.sizeMode = anchor.sizeMode;
            this.resourceName = anchor.resourceName;
            this.targetId = anchor.targetId;
            this.id = anchor.id;
            // The same list object is assigned, so key frames added through either delta appear in
            // both.
            this.keyFrames = anchor.keyFrames;
            this.progress = anchor.progress;
            this.orientation = anchor.orientation;
        }
    }

    /**
     * The end id is always R.id.view_transition. The start id comes from the caller, and duration
     * and layout mode come from the parent.
     */
    public ConstraintDelta(final SceneDefinition parent, final int fromId) {
        this.id = 400;
        this.keyFrames = new ArrayList();
        this.anchor = null;
        this.customAttributes = new ArrayList();
        this.stagger = 0;
        this.enabled = false;
        this.interpolatorId = -1;
        this.orientation = 0;
        this.targetId = -1;
        this.progress = 0.0f;
        this.pathRotate = 0;
        this.fromId = -1;
        this.parent = parent;
        this.toId = R.id.view_transition;
        this.fromId = fromId;
        this.id = parent.defaultDuration;
        this.orientation = parent.defaultLayoutMode;
    }
}
