package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import com.google.android.gms.maps.model.ButtCap
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.milenex.android2.R
import java.io.IOException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CancellationException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import kotlin.math.sign
import kotlin.text.Regex
import androidx.core.content.ContextCompat

const val UNSET_VALUE = 0

const val DEFAULT_VALUE = 0

/**
 * Floors the quotient for a positive divisor. Non-negative x truncates, which already floors.
 * Negative x shifts by one before truncating and then steps down. Example with y = 2: x = -7 gives
 * (-6 / 2) - 1 = -4, the floor of -3.5, and x = -6 gives (-5 / 2) - 1 = -3, exactly -6 / 2.
 */
fun floorDivLong(
    x: Long,
    y: Long,
): Long =
    if (x >= 0) {
        x / y
    } else {
        ((x + 1L) / y) - 1L
    }

/**
 * Note the roles: x is the Int modulus and y the Long dividend. Adding x after the first remainder
 * lifts a negative remainder into range, so for positive x the result lies in [0, x). Example x =
 * 5, y = -7: -7 % 5 = -2, plus 5 is 3, and 3 % 5 = 3.
 */
fun floorModIntLong(
    x: Int,
    y: Long,
): Int = ((y % x + x) % x).toInt()

fun resolveColorStateList(
    context: Context,
    a: WrappedTypedArray,
    index: Int,
): ColorStateList? {
    // The raw TypedArray behind the wrapper is used for hasValue and getResourceId, while the
    // final fallback goes through the wrapper's own getColorStateList.
    val array = a.typedArray as TypedArray
    // A resource id goes through ContextCompat first. The array's own lookup is the fallback when
    // there is no id or the lookup returns null.
    if (array.hasValue(index)) {
        // A resource id of 0, as when the attribute holds an inline color literal, skips the
        // ContextCompat lookup.
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = ContextCompat.getColorStateList(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return a.getColorStateList(index)
}

/**
 * Same lookup as resolveColorStateList, but on a plain TypedArray. A non-zero resource id is
 * resolved through ContextCompat against the context. The array's getColorStateList is used when
 * the attribute is absent, has no id, or the lookup returns null.
 */
fun resolveColorStateListFromArray(
    context: Context,
    a: TypedArray,
    index: Int,
): ColorStateList? {
    if (a.hasValue(index)) {
        val resourceId = a.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = ContextCompat.getColorStateList(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return a.getColorStateList(index)
}

/**
 * Handles attributes whose value is itself a theme attribute reference: the referenced attribute
 * is resolved against the context's theme instead of letting the array read the reference.
 */
fun getDimensionPixelSizeOrAttr(
    context: Context,
    a: TypedArray,
    index: Int,
    defaultValue: Int,
): Int {
    val tv = TypedValue()
    // getValue returns false when the index has no value, which falls through to the plain read
    // with defaultValue.
    if (a.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
        // tv.data holds the id of the referenced attribute, so a one-element styled array is
        // obtained from the theme and its entry 0 is read as a pixel size.
        val attrA = context.theme.obtainStyledAttributes(intArrayOf(tv.data))
        val dimensionPixelSize = attrA.getDimensionPixelSize(0, defaultValue)
        // The temporary array is recycled after the value is read and before returning, since
        // obtainStyledAttributes hands out pooled arrays.
        attrA.recycle()
        return dimensionPixelSize
    }

    return a.getDimensionPixelSize(index, defaultValue)
}

/**
 * Prefers loading the drawable by resource id through ConsentDialog.loadDrawable with the given
 * context. The array's own getDrawable is used when the attribute is missing, its id is 0, or that
 * loader returns null.
 */
fun resolveDrawable(
    context: Context,
    a: TypedArray,
    index: Int,
): Drawable? {
    if (a.hasValue(index)) {
        val resourceId = a.getResourceId(index, 0)
        if (resourceId != 0) {
            val drawable = ConsentDialog.loadDrawable(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    return a.getDrawable(index)
}

/**
 * Picks the content color from the background luminance: black when isColorLight reports a light
 * background, otherwise the contentColor of the current LocalColors value.
 */
@Composable
fun currentContentColor(): Long = if (isColorLight()) ColorValues.Black else LocalColors.current.contentColor

/**
 * Returns the view's real parent when attached. A detached view can instead carry a parent in its
 * R.id.view_tree_disjoint_parent tag, and null is returned when that tag is missing or is not a
 * ViewParent.
 */
fun findDisjointParent(view: View): ViewParent? {
    val parent = view.parent
    if (parent != null) {
        return parent
    }
    return view.getTag(R.id.view_tree_disjoint_parent) as? ViewParent
}

/**
 * Reads a dimension from the style resource attr via Styleables.dimensionAttrs, preferring the
 * entry at index 4 and falling back to index 2. An attr of 0, or a style with neither entry,
 * yields 0.
 */
fun getDimensionFromAttr(
    context: Context,
    attr: Int,
): Int {
    if (attr != 0) {
        val a = context.obtainStyledAttributes(attr, Styleables.dimensionAttrs)
        val tv = TypedValue()
        var found = a.getValue(4, tv)
        if (!found) {
            found = a.getValue(2, tv)
        }
        a.recycle()
        if (found) {
            val complexUnit = tv.complexUnit
            val value = tv.data
            // Scaled pixels are converted with the density only, ignoring the font scale.
            if (complexUnit == TypedValue.COMPLEX_UNIT_SP) {
                // Example: 14sp at density 2.0 gives round(14 * 2.0) = 28 px whatever the user's
                // font scale.
                return Math.round(TypedValue.complexToFloat(value) * context.resources.displayMetrics.density)
            } else {
                // Other units go through the platform conversion with the full display metrics,
                // which rounds to a pixel size.
                return TypedValue.complexToDimensionPixelSize(value, context.resources.displayMetrics)
            }
        }
    }
    return 0
}

/**
 * Extracts five bits starting at bit shift, so results always lie in 0..31. Example: value
 * 0b1101100000 with shift 5 gives 0b11011 = 27.
 */
fun getFiveBitField(value: Int, shift: Int): Int = (value shr shift) and 0b11111

/**
 * The 1.3 threshold is inclusive, so a font scale of exactly 1.3 counts as large.
 */
fun isLargeFontScale(context: Context): Boolean {
    val fontScale = context.resources.configuration.fontScale
    return fontScale >= 1.3f
}

// Tests whether a tiny square around the point overlaps the given path.
fun isPointInPath(x: Float, y: Float, path: NativePathHolder): Boolean {
    // The square's half-side is 0.005, so the probe is 0.01 units wide around (x, y).
    val left = x - 0.005f
    val top = y - 0.005f
    val right = x + 0.005f
    val bottom = y + 0.005f
    val pointPath = PathFactory.create()
    // NaN coordinates are reported through PathFactory.fail before the rectangle is built.
    if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
        PathFactory.fail("Invalid rectangle, make sure no value is NaN")
    }
    // The RectF is created lazily and cached on the holder, then reused by addRect below.
    var rect = pointPath.rect
    if (rect == null) {
        rect = RectF()
        pointPath.rect = rect
    }
    rect.set(left, top, right, bottom)
    pointPath.path.addRect(pointPath.rect!!, Path.Direction.CCW)
    val intersection = PathFactory.create()
    // op combines the given path and the probe square with operation code 1 and writes the result
    // into intersection. A non-empty result means overlap.
    intersection.op(path, pointPath, 1)
    val empty = intersection.path.isEmpty
    // Both temporary paths are reset once the emptiness has been read, and the function returns
    // true only for a non-empty result.
    intersection.reset()
    pointPath.reset()
    return !empty
}

/**
 * Tells whether the LocalColors background is light, using the relative luminance of its linear
 * RGB components with a strict 0.5 threshold. Example: white gives luminance 1.0 and is light,
 * while under the sRGB transfer curve an encoded grey of 0.5 linearises to about 0.21 and counts
 * as dark.
 */
@Composable
@ReadOnlyComposable
fun isColorLight(): Boolean {
    val color = LocalColors.current.backgroundColor

    val threshold = 0.5f

    val rgbSpace = ColorValues.getColorSpace(color)

    // A color whose color space model does not match the RGB model value is reported through
    // ColorErrors.fail, with the model's name in the message.
    if (!CoroutineLaunchers.modelEquals(rgbSpace.model, 12884901888L)) {
        ColorErrors.fail(
            "The specified color must be encoded in an RGB color space. The supplied color space is " +
                CoroutineLaunchers.modelToString(rgbSpace.model)
        )
    }

    // The cast to RgbSpace exposes its eotf, which turns encoded components into linear light
    // before they are weighted.
    val eotf = (rgbSpace as RgbSpace).eotf
    val linearR = eotf.transfer(ColorValues.red(color))
    val linearG = eotf.transfer(ColorValues.green(color))

    // Relative luminance of the linear RGB components
    val luminance = (eotf.transfer(ColorValues.blue(color)) * 0.0722 + (linearG * 0.7152 + linearR * 0.2126))
        .toFloat()
        .coerceIn(minimumValue = 0.0f, maximumValue = 1.0f)
    return luminance > threshold
}

/**
 * ellipseRadii packs two float bit patterns: the high 32 bits are the horizontal radius a and the
 * low 32 bits the vertical radius b. The point is inside when dx²/a² + dy²/b² ≤ 1, boundary
 * included. Example: radii (2, 1) and offset (1, 0.5) give 0.25 + 0.25 = 0.5, which is inside.
 */
fun isPointInEllipse(x: Float, y: Float, ellipseCenterX: Float, ellipseCenterY: Float, ellipseRadii: Long): Boolean {
    val normalizedX = x - ellipseCenterX
    val normalizedY = y - ellipseCenterY

    val a = Float.fromBits((ellipseRadii shr 32).toInt())
    val b = Float.fromBits((ellipseRadii and 0xffffffffL).toInt())

    return ((normalizedY * normalizedY) / (b * b)) + ((normalizedX * normalizedX) / (a * a)) <= 1.0f
}

/**
 * Measures the children in [startIndex, endIndex) along a main axis in two passes. Children with
 * no positive weight are measured first, and their sizes plus spacing form fixedSpace. The
 * remaining space is then shared by weight among the weighted children. Results are written back
 * into placeables, so entries that are already measured are reused rather than measured again, and
 * the arranged positions are handed to measurePolicy.buildLayout.
 */
fun measureChildrenWithWeights(
    measurePolicy: BlockCodec,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    arrangementSpacing: Int,
    measureContext: MeasureContext,
    measurables: List<SizedContent>,
    placeables: Array<LayoutItem?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffset: IntArray?,
    currentLineIndex: Int,
): MeasuredLayer {
    // The spacing is widened to Long so totalSpacing and remainingToTarget are computed without
    // Int overflow.
    val arrangementSpacingLong = arrangementSpacing.toLong()
    val subSize = endIndex - startIndex
    // Sizes and positions are indexed relative to startIndex, so slot 0 belongs to child
    // startIndex.
    val childrenMainAxisSize = IntArray(subSize)
    var crossAxisSpace = 0
    var weightChildrenCount = 0
    var fixedSpace = 0
    var spaceAfterLastNoWeight = 0
    var totalWeight = 0f
    // First cycle through all children without a weight to determine the fixed space.
    for (i in startIndex until endIndex) {
        val child = measurables[i]
        val weight = WeightHelper.weight(WeightHelper.parentData(child))
        // Weighted children only add to the totals here; they are measured in the second pass.
        if (weight > 0f) {
            totalWeight += weight
            weightChildrenCount++
        } else {
            val remaining = mainAxisMax - fixedSpace
            var placeable = placeables[i]
            if (placeable == null) {
                // An unbounded main axis stays unbounded. Otherwise a child may use only the space
                // left, clamped at 0.
                val maxMainAxis = if (mainAxisMax == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    remaining.coerceAtLeast(0)
                }
                placeable = child.measure(measurePolicy.createConstraints(0, maxMainAxis, crossAxisMax, false))
            }
            val placeableMainAxisSize = measurePolicy.mainAxisSize(placeable)
            val placeableCrossAxisSize = measurePolicy.crossAxisSize(placeable)
            childrenMainAxisSize[i - startIndex] = placeableMainAxisSize
            // The spacing after a fixed child is cut to whatever room remains after it. Example:
            // remaining 100, child 95 and spacing 8 give a spacing of 5.
            spaceAfterLastNoWeight =
                Math.min(arrangementSpacing, (remaining - placeableMainAxisSize).coerceAtLeast(0))
            fixedSpace += placeableMainAxisSize + spaceAfterLastNoWeight
            crossAxisSpace = Math.max(crossAxisSpace, placeableCrossAxisSize)
            placeables[i] = placeable
        }
    }
    val weightedSpace: Int
    if (weightChildrenCount == 0) {
        // Without weighted children the spacing after the last fixed child is dropped, since
        // nothing follows it.
        fixedSpace -= spaceAfterLastNoWeight
        weightedSpace = 0
    } else {
        // Share the remaining space among the weighted children.
        val totalSpacing = (weightChildrenCount - 1) * arrangementSpacingLong
        // The target is mainAxisMax when bounded and mainAxisMin otherwise. Example: max 300,
        // fixedSpace 100 and three weighted children with spacing 10 give 300 - 100 - 20 = 180, so
        // each weight of 1 earns 60 units.
        var remainingToTarget =
            (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - fixedSpace - totalSpacing
        if (remainingToTarget < 0L) remainingToTarget = 0L
        val weightUnitSpace = remainingToTarget / totalWeight

        // Subtracting every rounded share leaves the rounding remainder. Example: 100 units over
        // weights 1, 1, 1 gives shares of 33 each and a remainder of 1.
        for (i in startIndex until endIndex) {
            remainingToTarget -=
                Math.round(WeightHelper.weight(WeightHelper.parentData(measurables[i])) * weightUnitSpace).toLong()
        }

        // Hand out the rounding remainder one unit per weighted child.
        var weightedChildrenSize = 0
        // After the first pass only weighted children still have null placeables, which the
        // failure below enforces.
        for (i in startIndex until endIndex) {
            if (placeables[i] == null) {
                val child = measurables[i]
                val childParentData = WeightHelper.parentData(child)
                val weight = WeightHelper.weight(childParentData)
                if (!(weight > 0f)) {
                    LayoutErrors.fail("All weights <= 0 should have placeables")
                }
                // The sign is -1, 0 or 1, so each weighted child absorbs one unit of the remainder
                // until it reaches 0. In the example above the sizes become 34, 33, 33.
                val remainderUnitSize = remainingToTarget.sign
                val childMainAxisSize = Math.round(weight * weightUnitSpace) + remainderUnitSize
                remainingToTarget -= remainderUnitSize.toLong()
                val finalSize = Math.max(0, childMainAxisSize)
                // With fill set, or with no parent data, the minimum equals the computed size so
                // the child takes its whole share. Otherwise the minimum is 0 and the child may be
                // smaller.
                val placeable = child.measure(
                    measurePolicy.createConstraints(
                        if ((childParentData?.fill ?: true) && finalSize != Int.MAX_VALUE) finalSize else 0,
                        finalSize,
                        crossAxisMax,
                        true
                    )
                )
                val placeableMainAxisSize = measurePolicy.mainAxisSize(placeable)
                val placeableCrossAxisSize = measurePolicy.crossAxisSize(placeable)
                childrenMainAxisSize[i - startIndex] = placeableMainAxisSize
                weightedChildrenSize += placeableMainAxisSize
                crossAxisSpace = Math.max(crossAxisSpace, placeableCrossAxisSize)
                placeables[i] = placeable
            }
        }

        // The weighted total includes the spacing between weighted children and is clamped to [0,
        // mainAxisMax - fixedSpace].
        var totalWeightedSize = (weightedChildrenSize + totalSpacing).toInt()
        val maxWeightedSize = mainAxisMax - fixedSpace
        if (totalWeightedSize < 0) totalWeightedSize = 0
        if (totalWeightedSize > maxWeightedSize) totalWeightedSize = maxWeightedSize
        weightedSpace = totalWeightedSize
    }

    val mainActualSize = weightedSpace + fixedSpace
    // The main size is never negative and never below mainAxisMin. The cross size likewise never
    // goes below crossAxisMin or 0.
    val mainSize = Math.max(if (mainActualSize < 0) 0 else mainActualSize, mainAxisMin)
    val crossAxisSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0))
    val mainAxisPositions = IntArray(subSize)

    // Arrange
    measurePolicy.arrangeMainAxis(mainSize, childrenMainAxisSize, mainAxisPositions, measureContext)
    // buildLayout receives the whole placeables array together with the range bounds, not only the
    // measured slice.
    return measurePolicy.buildLayout(
        placeables,
        measureContext,
        mainAxisPositions,
        mainSize,
        crossAxisSize,
        crossAxisOffset,
        currentLineIndex,
        startIndex,
        endIndex
    )
}

/**
 * Returns the change from the previous to the current position, both projected the same way as in
 * getOrientedOffset. It returns 0 when the state is consumed and includeLastOffset is false.
 */
fun getOrientedOffsetIfVisible(
    this_: DragState,
    orientation: DragOrientation?,
    slot: DragSlot,
    includeLastOffset: Boolean
): Long {
    var previous = this_.previousPosition
    if (orientation != null) {
        // Axis 1 reads x from the high 32 bits and axis 2 reads y from the low 32 bits. Any other
        // axis leaves previous unprojected.
        val component = when (slot.axis) {
            1 -> Float.fromBits((previous shr 32).toInt())
            2 -> Float.fromBits((previous and 0xffffffffL).toInt())
            else -> null
        }
        if (component != null) {
            // Horizontal puts the chosen component into x and zeroes y; any other orientation puts
            // it into y. Example: previous (3, 7) with axis 2 and Horizontal becomes (7, 0).
            previous = if (orientation == DragOrientation.Horizontal) {
                (component.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            } else {
                (0.0f.toRawBits().toLong() shl 32) or (component.toRawBits().toLong() and 0xffffffffL)
            }
        }
    }
    // The difference is computed before the consumed check, which can discard it.
    val offset = OffsetMath.minus(getOrientedOffset(this_, orientation, slot), previous)
    return if (!includeLastOffset && this_.isConsumed) {
        0L
    } else {
        offset
    }
}

/**
 * Projects the packed current position onto one axis. slot.axis picks x (1) or y (2) as the
 * component, and orientation decides whether it lands in the x or the y half, with the other half
 * set to 0. A null orientation or any other axis returns the position unchanged.
 */
fun getOrientedOffset(
    this_: DragState,
    orientation: DragOrientation?,
    slot: DragSlot
): Long {
    if (orientation == null) {
        return this_.position
    }
    val extractComponent = when (slot.axis) {
        1 -> Float.fromBits((this_.position shr 32).toInt())
        2 -> Float.fromBits((this_.position and 0xffffffffL).toInt())
        else -> { return this_.position }
    }
    val newOffset = if (orientation == DragOrientation.Horizontal) {
        (extractComponent.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
    } else {
        (0.0f.toRawBits().toLong() shl 32) or (extractComponent.toRawBits().toLong() and 0xffffffffL)
    }
    return newOffset
}

fun readTableInfo(tableName: String, database: DatabaseConnection): TableInfo {
    // Columns, foreign keys and indices are read through PRAGMA statements.
    val columns: Map<String, TableColumnInfo> =
        database.open("PRAGMA table_info(`$tableName`)").use { cursor ->
            if (!cursor.step()) {
                // A first step that finds no row yields an empty column map, which is what
                // table_info gives for a table that does not exist.
                emptyMap()
            } else {
                val nameIndex = ArgumentMarker.columnIndexOrThrow(cursor, "name")
                val typeIndex = ArgumentMarker.columnIndexOrThrow(cursor, "type")
                val notNullIndex = ArgumentMarker.columnIndexOrThrow(cursor, "notnull")
                val pkIndex = ArgumentMarker.columnIndexOrThrow(cursor, "pk")
                val defaultValueIndex = ArgumentMarker.columnIndexOrThrow(cursor, "dflt_value")
                // The cursor already stands on the first row, so the do-while reads it before
                // stepping on. Columns are keyed by name, so a repeated name keeps the last row.
                buildMap {
                    do {
                        val columnName = cursor.getText(nameIndex)
                        val columnType = cursor.getText(typeIndex)
                        val columnNotNull = cursor.getLong(notNullIndex) != 0L
                        val columnPk = cursor.getLong(pkIndex).toInt()
                        val columnDefaultValue = if (cursor.isNull(defaultValueIndex)) {
                            null
                        } else {
                            cursor.getText(defaultValueIndex)
                        }
                        put(
                            columnName,
                            TableColumnInfo(columnPk, columnName, columnType, columnDefaultValue, columnNotNull, 2)
                        )
                    } while (cursor.step())
                }
            }
        }
    val foreignKeys: Set<ForeignKeyInfo> =
        database.open("PRAGMA foreign_key_list(`$tableName`)").use { cursor ->
            val idIndex = ArgumentMarker.columnIndexOrThrow(cursor, "id")
            // foreign_key_list returns one row per referencing column. id groups the rows of one
            // key, and seq numbers the columns within it.
            val seqIndex = ArgumentMarker.columnIndexOrThrow(cursor, "seq")
            val targetIndex = ArgumentMarker.columnIndexOrThrow(cursor, "table")
            val onDeleteIndex = ArgumentMarker.columnIndexOrThrow(cursor, "on_delete")
            val onUpdateIndex = ArgumentMarker.columnIndexOrThrow(cursor, "on_update")
            // The column mappings are read from the same cursor first, so reset rewinds it before
            // the key loop.
            val ordered = ViewModelResolver.readForeignKeyFieldMappings(cursor)
            cursor.reset()
            buildSet {
                while (cursor.step()) {
                    // Only the seq 0 row creates a ForeignKeyInfo. The columns of every row with
                    // the same id come from the mapping list.
                    if (cursor.getLong(seqIndex) != 0L) {
                        continue
                    }
                    val id = cursor.getLong(idIndex).toInt()
                    val columnsList = ArrayList<String>()
                    val referenceColumnsList = ArrayList<String>()
                    val foreignKeyGroup: MutableList<ComparableKey> = ArrayList()
                    // Mappings are matched by their major value against the key id, and the list's
                    // order is kept for both column lists.
                    for (keyableItem in ordered) {
                        if ((keyableItem as ComparableKey).major == id) {
                            foreignKeyGroup.add(keyableItem)
                        }
                    }
                    for (pair in foreignKeyGroup) {
                        columnsList.add(pair.name)
                        referenceColumnsList.add(pair.description)
                    }
                    val foreignKey =
                        ForeignKeyInfo(
                            cursor.getText(targetIndex),
                            cursor.getText(onDeleteIndex),
                            columnsList,
                            cursor.getText(onUpdateIndex),
                            referenceColumnsList
                        )
                    add(foreignKey)
                }
            }
        }
    val indices: Set<IndexInfo>? =
        database.open("PRAGMA index_list(`$tableName`)").use { cursor ->
            val nameIndex = ArgumentMarker.columnIndexOrThrow(cursor, "name")
            val originIndex = ArgumentMarker.columnIndexOrThrow(cursor, "origin")
            val uniqueIndex = ArgumentMarker.columnIndexOrThrow(cursor, "unique")
            // If any of the three columns reports -1, indices becomes null, meaning unknown,
            // rather than an empty set.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                null
            } else {
                buildSet {
                    while (cursor.step()) {
                        // Only origin "c", meaning indices created with CREATE INDEX, is kept.
                        // Indices that SQLite creates for UNIQUE or PRIMARY KEY constraints are
                        // skipped.
                        if ("c" != cursor.getText(originIndex)) {
                            continue
                        }
                        // An index that cannot be read makes the whole index list unknown.
                        val indexInfo =
                            ViewModelResolver.readIndex(
                                database,
                                cursor.getText(nameIndex),
                                cursor.getLong(uniqueIndex) == 1L
                            ) ?: return@use null
                        add(indexInfo)
                    }
                }
            }
        }
    return TableInfo(tableName, columns, foreignKeys, indices)
}

/**
 * Applies a stateful tint as a single resolved color. The text field's drawable state and the
 * icon's own state are combined, the tint list is queried for that combination, and the mutated
 * icon gets a one-color list. It returns early, leaving the icon untouched, when the icon has no
 * drawable or the tint list is null or not stateful.
 */
fun applyStatefulIconTint(
    inputLayout: TextInputLayout,
    iconView: CheckableImageButton,
    tintList: ColorStateList?
) {
    val icon = iconView.drawable
    if (iconView.drawable == null || tintList == null || !tintList.isStateful) {
        return
    }
    val states = inputLayout.drawableState
    val buttonStates = iconView.drawableState
    // The combined array holds the layout's states first and the button's states after them.
    val combinedState = Arrays.copyOf(states, states.size + buttonStates.size)
    System.arraycopy(
        buttonStates,
        0,
        combinedState,
        states.size,
        buttonStates.size
    )
    val iconColor = tintList.getColorForState(
        combinedState,
        tintList.defaultColor
    )
    // mutate keeps the tint from reaching other users of the same drawable state.
    val mutableIcon = icon.mutate()
    mutableIcon.setTintList(ColorStateList.valueOf(iconColor))
    iconView.setImageDrawable(mutableIcon)
}

/**
 * A null param is reported through ServiceLookupErrors with a message naming paramName. Any other
 * value passes with no effect.
 */
fun checkNotNullParam(param: Any?, paramName: String) {
    if (param == null) ServiceLookupErrors.failServiceLookup("$paramName must not be null")
}

/**
 * Only Int.MIN_VALUE can overflow when one is subtracted, so it is the single case rejected.
 */
fun decrementIntExact(a: Int): Int {
    if (a == Int.MIN_VALUE) {
        throw ArithmeticException("Subtraction overflows an int: $a - 1")
    }
    return a - 1
}

/**
 * Subtraction overflows only when x and y have opposite signs and the result's sign differs from
 * x. Example: Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE, both sign tests are negative, and it
 * throws.
 */
fun subtractLongExact(x: Long, y: Long): Long {
    val result = x - y
    if ((x xor result) < 0 && (x xor y) < 0) {
        throw ArithmeticException("Subtraction overflows a long: $x - $y")
    }
    return result
}

/**
 * Addition overflows only when x and y share a sign and the result's sign differs from x. Example:
 * Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws, while Long.MAX_VALUE + (-1) does not.
 */
fun addLongExact(x: Long, y: Long): Long {
    val result = x + y
    if ((x xor result) < 0 && (x xor y) >= 0) {
        throw ArithmeticException("Addition overflows a long: $x + $y")
    }
    return result
}

/**
 * Checks the product by dividing back, after handling -1, 0 and 1 directly. A value of 0 would
 * divide by zero, and -1 would let Long.MIN_VALUE * -1 pass the check.
 */
fun multiplyIntByLongExact(a: Int, b: Long): Long {
    when (a) {
        -1 -> {
            // Negating Long.MIN_VALUE overflows
            if (b == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $b * $a")
            }
            return -b
        }
        0 -> return 0L
        1 -> return b
    }
    val intermediate = b * a
    // Example: 2 * Long.MAX_VALUE wraps to -2, and -2 / 2 = -1 differs from b, so it throws.
    if (intermediate / a != b) {
        throw ArithmeticException("Multiplication overflows a long: $b * $a")
    }
    return intermediate
}

/**
 * Checks the product by dividing back by other. Ones and zeros are returned before the check, so
 * the division never divides by zero.
 */
fun multiplyLongsExact(x: Long, other: Long): Long {
    if (other == 1L) {
        return x
    }
    if (x == 1L) {
        return other
    }
    if (x == 0L || other == 0L) {
        return 0L
    }
    val intermediate = x * other
    // ensure no overflow or special case of Long.MIN_VALUE * -1
    if (intermediate / other != x ||
        x == Long.MIN_VALUE && other == -1L ||
        other == Long.MIN_VALUE && x == -1L
    ) {
        throw ArithmeticException("Multiplication overflows a long: $x * $other")
    }
    return intermediate
}

/**
 * Sets the icon's interaction flags from its listeners. It stays focusable and important for
 * accessibility if it has click listeners or a long-click listener is given. Only click listeners
 * make it clickable and pressable, and only the given listener makes it long-clickable. The
 * listener itself is not attached here; only whether it is null matters.
 */
fun updateIconClickability(iconView: CheckableImageButton, listener: View.OnLongClickListener?) {
    val hasClickListeners: Boolean = iconView.hasOnClickListeners()
    val hasLongClickListener = listener != null
    val icon_is_clickable: Boolean = hasClickListeners || hasLongClickListener
    iconView.isFocusable = icon_is_clickable
    iconView.isClickable = hasClickListeners
    iconView.setPressable(hasClickListeners)
    iconView.isLongClickable = hasLongClickListener
    val importantForAccessibility: Int =
        if (icon_is_clickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    iconView.setImportantForAccessibility(importantForAccessibility)
}

/**
 * Writes into the object slots of the last operation in the queue. objectCount minus that
 * operation's objectCount is where its slots begin, and index is relative to that start. Example:
 * 10 objects with the last operation owning 3 put index 1 at slot 8. At least one operation must
 * exist.
 */
fun setGroupSlot(table: OperationQueue, index: Int, value: Any?) {
    table.objects[table.objectCount - table.ops[table.opCount - 1].objectCount + index] = value
}

/**
 * Rejects values outside the Int range before narrowing, so toInt never truncates here.
 */
fun toIntExact(a: Long): Int {
    if (a > Int.MAX_VALUE || a < Int.MIN_VALUE) {
        throw ArithmeticException("Calculation overflows an int: $a")
    }
    return a.toInt()
}

/**
 * Builds a TextParagraph from text intrinsics with no placeholders. spanStyles defaults to an
 * empty list, and constraints is passed through unchanged.
 */
fun createTextParagraph(
    text: String,
    style: TextStyleSpec,
    constraints: Long,
    density: DensityInfo,
    fontResolver: FontResolver,
    spanStyles: List<*> = emptyList<Any>(),
    maxLines: Int,
): TextParagraph {
    val placeholders = emptyList<Any>()
    return TextParagraph(
        TextIntrinsics(text, style, spanStyles, placeholders, fontResolver, density),
        maxLines,
        1,
        constraints
    )
}

/**
 * Draws a polyline with butt caps at both ends by delegating to drawCappedLineContent, creating
 * fresh caps and a click callback for the call.
 */
@Composable
fun drawCappedLine(
    points: List<*>,
    color: Long,
    width: Float,
    zIndex: Float = 0.0f,
) {
    val endCap = ButtCap()
    val startCap = ButtCap()
    val onClick = PolylineClickCallback(4.toByte())
    drawCappedLineContent(points, color, endCap, startCap, width, zIndex, onClick)
}

/**
 * Emits a map polyline node: the factory builds it once from all arguments, and the update block
 * pushes each property through its setter. Compose's set runs its setter when the node is created
 * and whenever the value changes. Compose's update skips creation and runs only on a later change.
 */
@Composable
fun drawCappedLineContent(
    points: List<*>,
    color: Long,
    endCap: ButtCap,
    startCap: ButtCap,
    width: Float,
    zIndex: Float,
    onClick: PolylineClickCallback,
) {
    // The composer's applier must be a MapNodeApplier; composing this under any other applier
    // fails the cast.
    val applier = currentComposer.applier as MapNodeApplier
    val spans = emptyList<Any>()
    ComposeNode<Any, MapNodeApplier>(
        factory = PolylineNodeFactory(applier, onClick, points, spans, color, endCap, startCap, width, zIndex),
        update = {
            set(onClick, PolylinePropertySetter(19.toByte()))
            set(points, PolylinePropertySetter(7.toByte()))
            set(spans, PolylinePropertySetter(8.toByte()))
            set(false, PolylinePropertySetter(9.toByte()))
            set(ColorValues(color), ColorSetters.polylineColor)
            set(endCap, PolylinePropertySetter(10.toByte()))
            set(false, PolylinePropertySetter(11.toByte()))
            update(0, PolylinePropertySetter(12.toByte()))
            set(null, PolylinePropertySetter(13.toByte()))
            set(startCap, PolylinePropertySetter(14.toByte()))
            set(null, PolylinePropertySetter(15.toByte()))
            set(true, PolylinePropertySetter(16.toByte()))
            set(width, PolylinePropertySetter(17.toByte()))
            set(zIndex, PolylinePropertySetter(18.toByte()))
        }
    )
}

/**
 * Writes two slots of the last operation in one go. It uses the same base as setGroupSlot,
 * objectCount minus that operation's objectCount, with both indices relative to it.
 */
fun setTwoSlotValues(
    table: OperationQueue,
    firstIndex: Int,
    firstValue: Any?,
    secondIndex: Int,
    secondValue: Any?
) {
    val groupSlotIndex = table.objectCount - table.ops[table.opCount - 1].objectCount
    val slots = table.objects
    slots[firstIndex + groupSlotIndex] = firstValue
    slots[groupSlotIndex + secondIndex] = secondValue
}

/**
 * Records a smoothed position for this_.id. Outside press and release transitions it averages the
 * last three positions kept in the ring buffer of velocityTrackers. It then projects the average
 * onto one axis like getOrientedOffset and stores it, shifted by now, in the sink's PositionMap.
 */
fun updateDirectionalMeasure(
    sink: PointerPositionSink,
    this_: DragState,
    orientation: DragOrientation?,
    slot: DragSlot,
    velocityTrackers: RingBuffer2,
    now: Long
) {
    val buffer = velocityTrackers.buffer as ObjectListBuffer
    // Without averaging, the current position itself is used.
    var averageX = Float.fromBits((this_.position shr 32).toInt())
    var averageY = Float.fromBits((this_.position and 0xffffffffL).toInt())
    // At the press transition (not pressed before, pressed now) the ring buffer is emptied and its
    // write index reset, so earlier positions do not carry into the new gesture.
    if (isDraggingOnly(this_)) {
        velocityTrackers.nextIndex = 0
        buffer.clear()
    }
    // Positions are collected in every state except the press and release transitions.
    if (!isHoverOnly(this_) && !isDraggingOnly(this_)) {
        // Keep the last three positions and average them.
        if (buffer.size == 3) {
            // Once three entries exist, nextIndex points at the oldest one, which is overwritten,
            // and it wraps back to 0 after 2.
            buffer.set(velocityTrackers.nextIndex++, this_)
        } else {
            buffer.add(this_)
        }
        if (velocityTrackers.nextIndex == 3) {
            velocityTrackers.nextIndex = 0
        }
        val content = buffer.content
        val size = buffer.size
        var sumX = 0.0f
        for (i in 0 until size) {
            sumX += Float.fromBits(((content[i] as DragState).position shr 32).toInt())
        }
        val count = buffer.size
        // Example: x values 10, 20 and 30 average to 20. With a single stored entry the average is
        // that entry itself.
        averageX = sumX / count
        val content2 = buffer.content
        var sumY = 0.0f
        for (i in 0 until count) {
            sumY += Float.fromBits(((content2[i] as DragState).position and 0xffffffffL).toInt())
        }
        averageY = sumY / buffer.size
    }
    // The averages are packed back into one Long, x in the high 32 bits and y in the low 32 bits.
    var measure = (averageX.toRawBits().toLong() shl 32) or (averageY.toRawBits().toLong() and 0xffffffffL)
    if (orientation != null) {
        val component = when (slot.axis) {
            1 -> Float.fromBits((measure shr 32).toInt())
            2 -> Float.fromBits((measure and 0xffffffffL).toInt())
            else -> null
        }
        if (component != null) {
            measure = if (orientation == DragOrientation.Horizontal) {
                (component.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            } else {
                (0.0f.toRawBits().toLong() shl 32) or (component.toRawBits().toLong() and 0xffffffffL)
            }
        }
    }
    (sink.target as PositionMap).put(
        this_.id,
        OffsetMath.shift(measure, now)
    )
}

/**
 * Rethrows the exception held by a ResultFailure. Any other value, null included, returns
 * normally.
 */
fun throwIfFailure(result: Any?) {
    if (result is ResultFailure) throw result.exception
}

/**
 * Runs the animation through Animations.await with a frame handler that forwards values to target
 * and onFrame and adds to consumed. It returns initialVelocity minus what the handler recorded in
 * consumed, together with data.
 */
suspend fun animateValueSuspend(
    target: BaseAnimation,
    initialVelocity: Float,
    data: Animatable2,
    timeline: DecaySpec,
    onFrame: (Float) -> Unit,
): AnimationResult {
    val consumed = FloatHolder()
    // sequential is true whenever the current animated value is not zero.
    val sequential = !((data.currentValue() as Number).toFloat() == 0.0f)
    Animations.await(
        data,
        timeline,
        sequential,
        DecayFrameHandler(initialVelocity, consumed, target, onFrame, 0.toByte())
    )
    return AnimationResult(initialVelocity - consumed.value, data)
}

/**
 * Wraps the throwable so throwIfFailure can later rethrow it.
 */
fun wrapThrowable(blockThrowable: Throwable): ResultFailure = ResultFailure(blockThrowable)

/**
 * Passes delta to target, reports the consumed amount to onFrame, and stops the animator when
 * consumption falls short. A CancellationException from consume stops the animator and reports 0
 * instead of propagating.
 */
fun animateAndInvoke(
    animator: AnimationHandle,
    target: BaseAnimation,
    onFrame: (Float) -> Unit,
    delta: Float
) {
    val value = try {
        target.consume(delta)
    } catch (e: CancellationException) {
        animator.stop()
        0.0f
    }
    onFrame(value)

    // Stop when not all of the delta could be consumed.
    if (Math.abs(delta - value) > 0.5f) {
        // Example: delta 10 with 9.4 consumed leaves 0.6, above the 0.5 tolerance, so the animator
        // stops, while 9.6 consumed keeps it running.
        animator.stop()
    }
}

/**
 * Converts integer bounds to an [android.graphics.Rect].
 */
fun IntBounds.toAndroidRect(): Rect = Rect(left, top, right, bottom)

/**
 * Converts a [Rect2] to an [android.graphics.RectF].
 */
fun Rect2.toAndroidRectF(): RectF = RectF(left, top, right, bottom)

/**
 * Runs a ScrollAnimationBlock at default priority and returns whatever value the block left in
 * finalValue when scroll returns.
 */
suspend fun computeFloatSuspend(
    scrollable: ScrollableTarget,
    initialVelocity: Float,
    timeline: ScaleSpec,
): Float {
    val finalValue = FloatHolder()
    scrollable.scroll(MutationPriority.Default, ScrollAnimationBlock(initialVelocity, timeline, finalValue, null))
    return finalValue.value
}

/**
 * Turns a list of Base64 strings into Base64Certificate wrappers without decoding them. A null
 * list gives null. Any null or non-string entry is reported through ResultUtils2Errors with its
 * position and rejects the whole list by returning null.
 */
fun toX509CertificateList(certificates: List<Any?>?): LinkedList<Any>? {
    if (certificates == null) {
        return null
    }
    val x509CertificateList = LinkedList<Any>()
    for (i in certificates.indices) {
        val certificate = certificates[i]
        if (certificate == null) {
            val message = "The X.509 certificate at position $i must not be null"
            ResultUtils2Errors.fail(0, message)
            return null
        }
        if (certificate is String) {
            x509CertificateList.add(Base64Certificate(certificate))
        } else {
            val message = "The X.509 certificate at position $i must be encoded as a Base64 string"
            ResultUtils2Errors.fail(0, message)
            return null
        }
    }
    return x509CertificateList
}

/**
 * Animates towards targetValue with awaitSpring. It returns targetValue minus what the frame
 * handler recorded in consumed, plus a copy of data whose value is clamped against the value it
 * had before the animation.
 */
suspend fun animateSpringSuspend(
    target: BaseAnimation,
    targetValue: Float,
    initialVelocity: Float,
    data: Animatable2,
    space: TargetAnimationSpec,
    onFrame: (Float) -> Unit,
): AnimationResult {
    val consumed = FloatHolder()
    val initial = (data.currentValue() as Number).toFloat()
    val sequential = !((data.currentValue() as Number).toFloat() == 0.0f)
    Animations.awaitSpring(
        data,
        targetValue,
        space,
        sequential,
        DecayFrameHandler(initialVelocity, consumed, target, onFrame, 1.toByte())
    )
    // clampToLimit keeps the final value from passing the starting value in the starting value's
    // sign direction. Example: a start of 5 with an end of 7 gives 5, an end of 3 stays 3, and a
    // start of 0 always gives 0.
    val clampingValue = clampToLimit((data.currentValue() as Number).toFloat(), initial)
    return AnimationResult(
        targetValue - consumed.value,
        AnimationStates.copy(data, 0.0f, clampingValue, 29)
    )
}

/**
 * Converts an [android.graphics.RectF] to a [Rect2].
 */
fun RectF.toComposeRect(): Rect2 = Rect2(left, top, right, bottom)

/**
 * Appends the JVM type descriptor of type: one "[" per array dimension, then a single letter for a
 * primitive, or for a reference type L, the slash-separated class name and ";". Examples: int[][]
 * gives "[[I" and String gives "Ljava/lang/String;".
 */
@Throws(IOException::class)
fun appendTypeDescriptor(
    buffer: StringBuilder,
    type: Class<*>
) {
    var type = type
    while (type.isArray) {
        buffer.append("[")
        type = type.componentType
    }
    if (type.isPrimitive) {
        val descriptor = when (type) {
            Int::class.javaPrimitiveType -> "I"
            Long::class.javaPrimitiveType -> "J"
            Short::class.javaPrimitiveType -> "S"
            Boolean::class.javaPrimitiveType -> "Z"
            Byte::class.javaPrimitiveType -> "B"
            Char::class.javaPrimitiveType -> "C"
            Double::class.javaPrimitiveType -> "D"
            Float::class.javaPrimitiveType -> "F"
            Void.TYPE -> "V"
            else -> null
        }

        buffer.append(descriptor)
    } else {
        buffer.append("L")
        // Nested classes keep their "$" separator, since only dots are replaced.
        val parts = type.name.replace('.', '/')
        buffer.append(parts)
        buffer.append(";")
    }
}

/**
 * Normalizes a language tag to lower case, mapping the Chinese script tags to region tags and
 * falling back to the US tag when the result is not a plain language tag.
 */
fun normalizeLocaleTag(locale: String): LocaleTag {
    var locale = locale
    // The Chinese script tags are matched case-sensitively before lowercasing. Any other input is
    // lowercased in the root locale.
    when (locale) {
        "zh-Hans" -> locale = "zh-cn" // Simplified Chinese

        "zh-Hant" -> locale = "zh-tw" // Traditional Chinese

        else -> locale = StringFormatter.lowercase(Locale.ROOT, locale, Locale.ROOT)
    }
    // A language code, optionally followed by a dash and a short region code.
    val matches: Boolean = Regex("[a-z]{2,3}(-[a-z0-9]{2,3})?").matches(locale)
    if (!matches) {
        LocaleDefaults.flag
        LocaleTag.defaults
        val fallbackLocale = StringFormatter.lowercase(
            Locale.ROOT,
            Locale.US.toLanguageTag(),
            Locale.ROOT)

        return LocaleTag(fallbackLocale, 2.toByte())
    }
    return LocaleTag(locale, 2.toByte())
}

fun appendStackTrace(msg: String, e: Throwable?): String {
    var msg = msg
    var trace: String?
    if (e != null) {
        // The whole cause chain is searched, so an UnknownHostException nested at any depth
        // replaces the full trace with a short note.
        var stack: Throwable? = e
        // A missing network is reported briefly instead of with the full trace.
        trace = null
        while (stack != null) {
            if (stack is UnknownHostException) {
                trace = "UnknownHostException (no network)"
                break
            }
            stack = stack.cause
        }
        if (trace == null) {
            // The trace is trimmed of surrounding whitespace and control characters, and tabs
            // become four spaces.
            trace = Log.getStackTraceString(e)
                .trim { it <= ' ' }
                .replace("\t", "    ")
        }
    } else {
        trace = null
    }

    // A null trace, which comes from a null exception, leaves the message unchanged. Example:
    // "failed" with trace "A\nB" becomes "failed\n  A\n  B\n".
    if (!TextUtils.isEmpty(trace)) {
        // indent the trace below the message
        val indTrace = trace!!.replace("\n", "\n  ")
        // The capacity covers the message, the indented trace and the four added characters.
        val sb = StringBuilder(msg.length + indTrace.length + 4)
        sb.append(msg).append("\n  ").append(indTrace).append('\n')
        msg = sb.toString()
    }
    return msg
}

/**
 * Copies the four inset edges into a new InsetsValues.
 */
fun toBoundsCopy(insets: InsetsCompat): InsetsValues {
    return InsetsValues(insets.left, insets.top, insets.right, insets.bottom)
}

/**
 * Tints the icon's drawable, combining the text field's and the icon's drawable states when the
 * tint list is stateful, and applies tintMode when given. A non-stateful or null tint list is set
 * as it is, so null removes the tint.
 */
fun setIconTintAndMode(
    inputLayout: TextInputLayout,
    iconView: CheckableImageButton,
    tintList: ColorStateList?,
    tintMode: PorterDuff.Mode?
) {
    var icon = iconView.drawable
    if (icon != null) {
        // Mutate our icon so tinting it does not affect other users of the drawable
        icon = icon.mutate()
        if (tintList != null && tintList.isStateful) {
            val states = inputLayout.drawableState
            val buttonStates = iconView.drawableState
            val combinedState = Arrays.copyOf(states, states.size + buttonStates.size)
            System.arraycopy(
                buttonStates,
                0,
                combinedState,
                states.size,
                buttonStates.size
            )
            val iconColor = tintList.getColorForState(
                combinedState,
                tintList.defaultColor
            )
            icon.setTintList(ColorStateList.valueOf(iconColor))
        } else {
            icon.setTintList(tintList)
        }
        if (tintMode != null) {
            icon.setTintMode(tintMode)
        }
    }
    // The drawable is set again only when mutate returned a different instance. A null drawable is
    // left as it is.
    if (iconView.drawable !== icon) {
        iconView.setImageDrawable(icon)
    }
}

/**
 * Returns the mean page size plus pageSpacing, with integer division truncating. Example: sizes
 * 100 and 101 with spacing 8 give 201 / 2 = 100, plus 8, so 108. No pages gives 0 without the
 * spacing.
 */
fun computeAverageHeight(pagerLayout: PagerLayout): Int {
    val measuredPages: List<PageItem> = pagerLayout.pages
    if (measuredPages.isEmpty()) {
        return 0
    } else {
        val size = measuredPages.size
        var totalHeight = 0
        for (i in 0 until size) {
            totalHeight += measuredPages[i].size
        }
        val averageHeight = totalHeight / measuredPages.size
        return averageHeight + pagerLayout.pageSpacing
    }
}

/**
 * True only at the transition from not pressed to pressed.
 */
fun isDraggingOnly(
    this_: DragState,
) = !this_.previousPressed && this_.pressed

/**
 * Logs message at warning level with the exception's trace appended by appendStackTrace.
 */
fun logWarning(
    tag: String,
    message: String,
    exception: Exception?,
) {
    Log.w(tag, appendStackTrace(message, exception))
}

/**
 * True only at the transition from pressed to not pressed.
 */
fun isHoverOnly(
    this_: DragState,
) = this_.previousPressed && !this_.pressed

/**
 * Keeps value from passing limit in limit's sign direction, and a zero limit forces 0. Example:
 * limit -4 turns -6 into -4 and leaves -2 as is.
 */
fun clampToLimit(value: Float, limit: Float): Float {
    return if (limit == 0f) {
        0f
    } else if (limit > 0f && value > limit) {
        limit
    } else if (limit < 0f && value < limit) {
        limit
    } else {
        value
    }
}

/**
 * Returns -1, 0 or 1 by direct comparison, so no subtraction can overflow.
 */
fun compareLongs(
    x: Long,
    y: Long,
): Int =
    if (x < y) {
        -1
    } else if (x > y) {
        1
    } else {
        0
    }

/**
 * Indices 0 to 3, 5 and 6 map to the listed scale types. Index 4 and any other value give CENTER.
 */
fun getScaleType(scaleTypeIndex: Int): ImageView.ScaleType {
    return when (scaleTypeIndex) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }
}

/**
 * Logs at error level with the same formatting as logWarning.
 */
fun logError(
    tag: String,
    message: String,
    exception: Throwable?,
) {
    Log.e(tag, appendStackTrace(message, exception))
}

/**
 * Escapes each byte for text output. Common control characters, quotes and backslash get letter
 * escapes, and printable ASCII passes through. Every other byte becomes a backslash and three
 * octal digits.
 */
fun escapeBytesForText(bytes: ByteSequence): String {
    val builder = StringBuilder(bytes.size())
    for (i in 0..<bytes.size()) {
        val b = bytes.byteAt(i)
        when (b.toInt()) { // Java does NOT recognize \a.
            7 -> builder.append("\\a")
            '\b'.code -> builder.append("\\b")
            '\t'.code -> builder.append("\\t")
            '\n'.code -> builder.append("\\n")
            11 -> builder.append("\\v") // \v
            12 -> builder.append("\\f") // \f
            '\r'.code -> builder.append("\\r")
            '\"'.code -> builder.append("\\\"")
            '\''.code -> builder.append("\\'")
            '\\'.code -> builder.append("\\\\")
            else -> // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                // printable.  Other byte values must be escaped.
                if (b >= 0x20 && b <= 0x7e) {
                    // Byte is signed, so bytes from 0x80 upward are negative, fail this range test
                    // and reach the octal branch.
                    builder.append(b.toInt().toChar())
                } else {
                    builder.append('\\')
                    // The masks keep only the low eight bits of the sign-extended value. Examples:
                    // 27 gives "\033", and byte -1 (0xFF) gives "\377".
                    builder.append(((b.toInt() ushr 6 and 0x3) + '0'.code).toChar())
                    builder.append(((b.toInt() ushr 3 and 0x7) + '0'.code).toChar())
                    builder.append(((b.toInt() and 0x7) + '0'.code).toChar())
                }
        }
    }
    return builder.toString()
}

/**
 * Returns the index of the paragraph whose half-open range [startIndex, endIndex) holds index, by
 * binary search over paragraphs sorted by position. The list must not be empty, since last()
 * throws on an empty list. An index beyond the last end, or a negative search result, is reported
 * through TextErrors with debug details.
 */
fun findParagraphIndex(index: Int, paragraphs: List<ParagraphInfo>): Int {
    val lastLineEnd = paragraphs.last().endIndex
    if (index > paragraphs.last().endIndex) {
        TextErrors.fail("Index $index should be less or equal than last line's end $lastLineEnd")
    }

    val paragraphIndex: Int =
        paragraphs.binarySearch { paragraphsInfo ->
            when {
                paragraphsInfo.startIndex > index -> 1
                paragraphsInfo.endIndex <= index -> -1
                else -> 0
            }
        }

    if (paragraphIndex < 0 || paragraphIndex >= paragraphs.size) {
        TextErrors.fail(
            "Found paragraph index $paragraphIndex should be in range [0, ${paragraphs.size})." +
                "\nDebug info: index=$index, paragraphs=[" +
                paragraphs.joinToString(transform = { "{${it.startIndex}, ${it.endIndex}}" }) +
                "]"
        )
    }

    return paragraphIndex
}

/**
 * Binary-searches for the paragraph whose half-open line range [startLineIndex, endLineIndex)
 * holds index. With no match it returns binarySearch's negative value, minus the insertion point
 * minus one, without any check.
 */
fun findLineIndexOrInsertion(index: Int, paragraphs: List<ParagraphInfo>): Int = paragraphs.binarySearch { paragraphInfo ->
    when {
        paragraphInfo.startLineIndex > index -> 1
        paragraphInfo.endLineIndex <= index -> -1
        else -> 0
    }
}

/**
 * Finds the index of the paragraph containing the vertical position [y]; positions above the
 * first paragraph map to 0 and positions below the last one to the last index.
 */
fun findLineIndexForY(paragraphs: ArrayList<ParagraphInfo>, y: Float): Int {
    // Between the clamped ends, the search matches the paragraph with top ≤ y < bottom. A y that
    // falls in no paragraph's range returns binarySearch's negative insertion value.
    return when {
        y <= 0.0f -> 0
        y >= paragraphs.last().bottom -> paragraphs.lastIndex
        else -> paragraphs.binarySearch { paragraphInfo ->
            when {
                paragraphInfo.top > y -> 1
                paragraphInfo.bottom <= y -> -1
                else -> 0
            }
        }
    }
}

/**
 * Calls [block] for every non-empty paragraph that overlaps the given text range.
 */
fun forEachBoundInRange(
    paragraphs: ArrayList<ParagraphInfo>,
    range: Long,
    block: (bounds: ParagraphInfo) -> Unit,
) {
    // The walk starts at the paragraph holding the range's minimum and stops at the first
    // paragraph starting at or past its maximum, so the maximum is exclusive. Example: range 5 to
    // 12 over [0,10), [10,10), [10,20), [20,30) visits [0,10) and [10,20) and skips the empty one.
    val paragraphIndex = findParagraphIndex(TextRangeMath.min(range), paragraphs)
    for (index in paragraphIndex until paragraphs.size) {
        val paragraphBounds = paragraphs[index]
        if (paragraphBounds.startIndex >= TextRangeMath.max(range)) {
            break
        }
        if (paragraphBounds.startIndex != paragraphBounds.endIndex) {
            block(paragraphBounds)
        }
    }
}

/**
 * Tracks the click events of the creatives that have media files.
 *
 * @param vastResponse The VastDocument containing the VAST response.
 * @param events The map of event parameters passed on to the tracking work.
 */
fun addClickTracking(vastResponse: VastDocument, events: MutableMap<String, Any>) {
    // Creative Click-Tracking Element:
    val trackingEvents = vastResponse.ad
        ?.inLine
        ?.creatives
        ?.items
        ?.filter { !it.getMediaFiles().isNullOrEmpty() }
        ?.mapNotNull { it.linear?.videoClicks?.clickTracking }
        ?: emptyList()

    // The request is launched even when no creative yields a click-tracking URL, in which case the
    // list is empty.
    launchTrackingRequest(
        events,
        trackingEvents,
        "Click"
    )
}

/**
 * Tracks the events of the given type found in the VAST document.
 *
 * @param vastResponse The VAST document containing event data.
 * @param event The event type to track.
 * @param events The map of event parameters passed on to the tracking work.
 */
fun trackEventsForType(vastResponse: VastDocument, event: Int, events: MutableMap<String, Any>) {
    // An event of 0 is rejected with a NullPointerException before any lookup.
    if (event == 0) {
        throw NullPointerException()
    }
    val trackingEvents: List<String>
    // The event's ordinal selects the source. Ordinals 0 to 12 read the linear tracking events of
    // creatives with media files, and 13 reads companion-ad tracking events. Ordinal 14 tracks
    // nothing, and any other ordinal goes to WhenBranches.noMatch and returns without launching.
    when (EnumOrdinals.ordinal(event)) {
        in 0..12 -> {
            // Creative-Tracking Events for each media file (in the same creative as the media file)
            trackingEvents = vastResponse.ad
                ?.inLine?.creatives?.items
                ?.filter { !it.getMediaFiles().isNullOrEmpty() }
                ?.flatMap {
                    it.linear?.trackingEvents?.events
                        ?.filter { trackEvent -> trackEvent.eventType == event }
                        ?.map { trackEvent -> trackEvent.url }
                        ?: emptyList()
                } ?: emptyList()
        }
        13 -> {
            // Tracking events of the companion ads
            trackingEvents = (vastResponse.ad
                ?.inLine?.creatives?.items
                ?.flatMap { it.companionAds?.ads ?: emptyList() }
                ?: emptyList())
                .flatMap { companion ->
                    companion.trackingEvents.events
                        .filter { trackEvent -> trackEvent.eventType == event }
                        .map { trackEvent -> trackEvent.url }
                }
        }
        14 -> trackingEvents = emptyList()
        else -> {
            WhenBranches.noMatch()
            return
        }
    }

    // As with ordinal 14 above, an empty URL list still launches, named by HashCombiner.eventName.
    launchTrackingRequest(
        events,
        trackingEvents,
        HashCombiner.eventName(event)
    )
}

/**
 * Launches the tracking work for the given tracking URLs and event type.
 *
 * @param events The map of event parameters passed on to the tracking work.
 * @param trackingEvents The tracking URLs.
 * @param eventType The name of the tracked event type.
 */
fun launchTrackingRequest(
    events: Map<String, Any>,
    trackingEvents: List<String>,
    eventType: String
): LaunchedJob {
    // Launches the tracking work on the global application scope with the IO dispatcher. The block
    // receives the current CoroutineRunner, or the default one when there is none. The job is
    // returned at once without waiting.
    val current = CoroutineRunner.current
    val runner = current ?: CoroutineScopeHolder.defaultScope
    val scope = AppScopes.global
    DispatcherDefaults.instance
    return CoroutineLaunchers.launch(
        scope,
        IoDispatcherHolder.dispatcher,
        null,
        TrackingRequestBlock(trackingEvents, events, runner, eventType, null, 19.toByte()),
        2
    )
}
