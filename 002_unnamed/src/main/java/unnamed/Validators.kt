/*
 * Gathers unrelated helpers in one object: slicing text around a selection, set hashing, equality
 * and wrapping, JSON parsing into event records, theme attribute lookup, a map whose entries hold
 * one value or an ObjectSet of values, Compose hosts for snackbars and navigation, and measurement
 * of ellipsized text lines. Most functions read only their arguments and work independently. The
 * object's only field is cachedSchema, which the first getSchema call fills. putInMap,
 * removeIfMatches and removeAllMatching share one storage shape, so a value written by one must be
 * readable by the others. The composable functions pair each composer start call with an end call
 * and read remembered slots in a fixed order.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.Trace
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentActivity
import com.milenex.android2.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.time.Instant
import java.time.ZoneOffset
import java.util.Arrays
import java.util.Objects
import java.util.SortedSet
import org.json.JSONArray
import org.json.JSONObject

object Validators {
    /**
     * Holds the schema built by getSchema; null until the first call.
     */
    var cachedSchema: Schema? = null

    /**
     * Returns up to length characters that end at the selection start. Example: start 10 and
     * length 3 give rawStart 7 and the slice 7 until 10; start 2 and length 5 give rawStart -3,
     * which is clamped to 0.
     */
    fun textBeforeSelection(state: SelectionState, length: Int): TextResult {
        val text = state.text
        val selection = state.selection
        val start = TextRange.startOf(selection)
        // If start - length overflows, start and length have different signs and the wrapped
        // result's sign differs from start; the sign test below then uses 0 in place of the
        // wrapped value.
        val rawStart = start - length
        // overflow protection
        val beforeStart = if ((start xor rawStart) and (length xor start) < 0) 0 else rawStart
        return text.subSequence(kotlin.math.max(0, beforeStart), TextRange.startOf(selection))
    }

    /**
     * Sums the hash codes of the elements, with null counting as 0. Two sets with equal elements
     * therefore give the same value whatever their iteration order, and wrapping on overflow does
     * not change that.
     */
    fun setHashCode(set: Set<*>): Int {
        var sum = 0
        for (element in set) {
            sum += element?.hashCode() ?: 0
        }
        return sum
    }

    /**
     * Rejects a null set1 or set2 through Checks.checkNotNull before building the SetUnion from
     * both.
     */
    fun unionSets(set1: Set<*>?, set2: SetOperand?): SetUnion {
        Checks.checkNotNull(set1, "set1")
        Checks.checkNotNull(set2, "set2")
        return SetUnion(set1, set2)
    }

    /**
     * Fills a SessionRecord builder from the range and its metadata and returns the builder
     * without building it, so the caller chooses when to build.
     */
    fun buildSessionRecord(range: SessionTimeRange): SessionRecordBuilder {
        val builder = SessionRecord.newBuilder()
        val metadata = range.getMetadata()
        val userId: String? = metadata.userId
        val updatedAt: Instant? = metadata.updatedAt
        // The user id is copied when it is not the empty string; a null id also passes this test
        // and is handed to setUserId.
        if (userId != "") {
            val id = metadata.userId
            // Every mutation in this method is preceded by copyOnWrite on the same builder; keep
            // that pairing when adding a setter.
            builder.copyOnWrite()
            (builder.instance as SessionRecord).setUserId(id)
        }
        // updatedAt is asserted non-null, so metadata without a time throws NullPointerException.
        // Only instants after the epoch set the timestamp, so the epoch itself and earlier times
        // leave it unset.
        if (updatedAt!!.isAfter(Instant.EPOCH)) {
            val timestamp = updatedAt.toEpochMilli()
            builder.copyOnWrite()
            (builder.instance as SessionRecord).setTimestamp(timestamp)
        }
        val deviceBuilder = DeviceInfo.newBuilder()
        if (Build.MANUFACTURER != null) {
            deviceBuilder.copyOnWrite()
            (deviceBuilder.instance as DeviceInfo).setManufacturer()
        }
        if (Build.MODEL != null) {
            deviceBuilder.copyOnWrite()
            (deviceBuilder.instance as DeviceInfo).setModel()
        }
        // Falls back to "UNKNOWN" when DeviceDefaults.map has no entry for the key.
        val orDefault = DeviceDefaults.map.getOrDefault(2, "UNKNOWN") as String
        deviceBuilder.copyOnWrite()
        (deviceBuilder.instance as DeviceInfo).setOs(orDefault)
        // The device message is built completely before it is attached to the session record.
        val device = deviceBuilder.build() as DeviceInfo
        builder.copyOnWrite()
        (builder.instance as SessionRecord).setDevice(device)
        builder.copyOnWrite()
        (builder.instance as SessionRecord).setSessionStart()
        val startTime = range.getStartTime().toEpochMilli()
        builder.copyOnWrite()
        (builder.instance as SessionRecord).setStartTime(startTime)
        val endTime = range.getEndTime().toEpochMilli()
        builder.copyOnWrite()
        (builder.instance as SessionRecord).setEndTime(endTime)
        // Each zone offset is optional; when present it is stored as total seconds, for example
        // +05:30 becomes 19800.
        val offset: ZoneOffset? = range.getStartZoneOffset()
        if (offset != null) {
            val totalSeconds = offset.totalSeconds
            builder.copyOnWrite()
            (builder.instance as SessionRecord).setStartOffset(totalSeconds)
        }
        val offset1: ZoneOffset? = range.getEndZoneOffset()
        if (offset1 != null) {
            val totalSeconds = offset1.totalSeconds
            builder.copyOnWrite()
            (builder.instance as SessionRecord).setEndOffset(totalSeconds)
        }
        return builder
    }

    /**
     * Returns true when the last index is non-negative and the minimum index is at most 0;
     * animateToZero uses it to jump straight to its settle step.
     */
    fun isEmptyRange(source: SwitchedSource): Boolean {
        val c = source.getMinIndex()
        return source.getLastIndex() >= 0 && c <= 0
    }

    /**
     * A null context gives false instead of throwing. LocationManager.isLocationEnabled is only
     * available from API level 28.
     */
    fun isLocationServiceEnabled(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val systemService: Any = context.getSystemService("location")
        return (systemService as LocationManager).isLocationEnabled()
    }

    /**
     * NaN counts as near zero. Example: 0.49f and -0.49f give true, and 0.5f gives false.
     */
    fun isNearZero(f: Float): Boolean {
        return f.isNaN() || kotlin.math.abs(f) < 0.5f
    }

    /**
     * Maps all of the content behind uri into memory read-only. Returns null when the resolver
     * gives no descriptor or when an IOException occurs; other exceptions propagate.
     */
    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        try {
            val contentResolver: ContentResolver = context.getContentResolver()
            val descriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r", null)
            if (descriptor == null) return null

            // The descriptor and the stream are both closed on return, and the mapping stays
            // usable after its channel closes, as Java NIO defines.
            descriptor.use { pfd ->
                FileInputStream(pfd.getFileDescriptor()).use { fis ->
                    val channel: FileChannel = fis.channel
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
                }
            }
        } catch (ignored: IOException) {
            return null
        }
    }

    /**
     * Walks the child chain of holder's node and returns the first node whose kindSet shares a bit
     * with mask.
     */
    fun findNodeWithMask(holder: NodeHolder, mask: Int): BaseNode? {
        var child = (holder as BaseNode).node.child
        // When aggregateChildKindSet of the first child has no bit of mask, null is returned
        // without walking the chain.
        if (child != null && (child.aggregateChildKindSet and mask) != 0) {
            while (child != null) {
                val kindSet = child.kindSet
                // stop at the first node of kind 2
                if ((kindSet and 2) != 0) {
                    return null
                }
                if ((kindSet and mask) != 0) {
                    return child
                }
                child = child.child
            }
            return null
        }
        return null
    }

    /**
     * Exposes a LiveData value as remembered state. The first composition creates the state from
     * the current LiveData value, or from initial when the LiveData is not initialized, and an
     * observer built from liveData, lifecycleOwner and the state is handed to
     * EffectRunner.observe.
     */
    fun rememberStateFromProvider(liveData: LiveData<Any?>, initial: Any?, composer: ComposerEngine): MutableRegistry<Any?> {
        val lifecycleOwner: LifecycleOwner = composer.consume(LifecycleOwnerHolder.lifecycleOwnerLocal) as LifecycleOwner
        // rememberValue reads consecutive slots, so the state slot must be read before the
        // observer slot on every composition; ComposerDefaults.empty marks a slot that was never
        // written.
        var cached = composer.rememberValue()
        val empty = ComposerDefaults.empty
        if (cached === empty) {
            cached = ScrollStateHolder.create(
                if (liveData.isInitialized()) liveData.getValue() else initial
            )
            composer.updateValue(cached)
        }
        val state = cached as MutableRegistry<Any?>
        // The observer is rebuilt when the LiveData or the lifecycle owner is a different instance
        // from the previous composition; the state object is kept either way.
        val changed = composer.changedInstance(liveData) or composer.changedInstance(lifecycleOwner)
        var observer = composer.rememberValue()
        if (changed || observer === empty) {
            observer = Function1Impl(liveData, lifecycleOwner, state)
            composer.updateValue(observer)
        }
        EffectRunner.observe(liveData, lifecycleOwner, observer as Function1<*, *>, composer)
        return state
    }

    /**
     * A null customFactory falls back to the activity's default factory. The provider uses the
     * activity's ViewModelStore and empty creation extras.
     */
    fun getViewModelProvider(activity: FragmentActivity, customFactory: ViewModelFactory?): ViewModelProvider {
        val factory: BaseViewModelFactory = customFactory ?: activity.getDefaultViewModelProviderFactory()
        return ViewModelProvider(
            Objects.requireNonNull(activity.getViewModelStore()),
            Objects.requireNonNull(factory),
            EmptyCreationExtras.instance
        )
    }

    /**
     * Returns null for a missing key; a present key whose value is not an object makes
     * getJSONObject throw JSONException.
     */
    fun getJsonObjectOrNull(key: String?, jsonObject: JSONObject): JSONObject? {
        return if (jsonObject.has(key)) jsonObject.getJSONObject(key) else null
    }

    /**
     * Returns null for a missing key; otherwise getString's conversion rules and exceptions apply.
     */
    fun getStringOrNull(key: String?, jsonObject: JSONObject): String? {
        return if (jsonObject.has(key)) jsonObject.getString(key) else null
    }

    /**
     * Builds a message in which the name is the only field set here.
     */
    fun createFromString(value: String?): UserPropertyMessage {
        val builder = UserPropertyMessage.newBuilder()
        builder.copyOnWrite()
        (builder.instance as UserPropertyMessage).setName(value)
        return builder.build() as UserPropertyMessage
    }

    /**
     * Removes value under key from a map whose entries hold one value or an ObjectSet of values,
     * as putInMap writes them, and reports whether anything was removed. A single value is matched
     * with equals.
     */
    fun removeIfMatches(map: IntObjectMap<Any?>, key: Any?, value: Any?): Boolean {
        val existing = map.get(key) ?: return false

        if (existing is ObjectSet<*>) {
            val set = existing as ObjectSet<Any?>
            val removed = set.remove(value)
            // A set left empty is removed together with its key, so no key maps to an empty set.
            // Example: with key -> {a, b}, removing b leaves {a}, and removing a afterwards drops
            // the key.
            if (removed && set.isEmpty()) {
                map.remove(key)
            }
            return removed
        }

        if (existing == value) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Removes value from every entry by scanning the map's metadata words directly instead of
     * iterating over keys. A single value is matched by identity. A set has value removed, and its
     * key is dropped only when the set becomes empty.
     */
    fun removeAllMatching(map: IntObjectMap<Any?>, value: Any?) {
        val metadata = map.metadata
        // The scan covers groups 0 through lastIndex; a metadata array with fewer than two words
        // is not scanned at all.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                // Each metadata word packs eight one-byte slot markers, lowest byte first. A word
                // is skipped when all eight bytes have the high bit set and the lowest bit clear.
                // The local copy in slots is shifted right by 8 after each slot, so removals
                // during the scan do not disturb it.
                var slots = metadata[group]
                // skip groups that hold no full slot
                if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // slotCount is 8 for every group before lastIndex and 7 for lastIndex.
                    // Example: with lastIndex 3, group 2 gives (2 - 3).inv() = 0 and a shift
                    // result of 0; group 3 gives -1, and the shift gives 1.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A marker byte below 128, with its high bit clear, is treated as a full
                        // slot, and its key and value sit at index group * 8 + slot.
                        if ((0xffL and slots) < 128L) {
                            val index = (group shl 3) + slot
                            val key = map.keys[index]
                            val current = map.values[index]
                            val matched: Boolean
                            if (current is ObjectSet<*>) {
                                val set = current as ObjectSet<Any?>
                                set.remove(value)
                                matched = set.isEmpty()
                            } else {
                                matched = current === value
                            }
                            if (matched) {
                                map.removeValueAt(index)
                            }
                        }
                        slots = slots shr 8
                    }
                    // Only the last group scans fewer than 8 slots, so finishing it ends the
                    // method.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastIndex) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Passes when a equals b. Example: a 0, b 1 and message "count" throw "count must not be less
     * than 1, currently 0.".
     */
    fun checkMinimum(a: Comparable<Any?>, b: Comparable<Any?>, message: String) {
        if (a.compareTo(b) < 0) {
            val sb = StringBuilder(message).append(" must not be less than ").append(b)
                .append(", currently ").append(a).append('.')
            throw IllegalArgumentException(sb.toString())
        }
    }

    /**
     * Passes when a equals b. Example: a 5, b 3 and message "size" throw "size must not be more
     * than 3, currently 5.".
     */
    fun checkMaximum(a: Comparable<Any?>, b: Comparable<Any?>, message: String) {
        if (a.compareTo(b) > 0) {
            val sb = StringBuilder(message).append(" must not be more than ").append(b)
                .append(", currently ").append(a).append('.')
            throw IllegalArgumentException(sb.toString())
        }
    }

    /**
     * Resolves attr in the context's theme and follows references. Returns null when the theme
     * does not define the attribute.
     */
    fun resolveTypedValue(context: Context, attr: Int): TypedValue? {
        val resolvedAttribute = TypedValue()
        return if (context.getTheme().resolveAttribute(attr, resolvedAttribute, true)) {
            resolvedAttribute
        } else {
            null
        }
    }

    /**
     * Only a value of type 18, TypedValue.TYPE_INT_BOOLEAN, is read, and any non-zero data means
     * true. Any other type, or an unresolved attribute, yields defaultValue.
     */
    fun getBooleanAttribute(context: Context, attr: Int, defaultValue: Boolean): Boolean {
        val value = resolveTypedValue(context, attr)
        return if (value != null && value.type == 18) {
            value.data != 0
        } else {
            defaultValue
        }
    }

    /**
     * Only type 16, TypedValue.TYPE_INT_DEC, is accepted, so a hexadecimal integer yields
     * defaultValue. Unlike getBooleanAttribute, this function takes attr before context.
     */
    fun getIntAttribute(attr: Int, context: Context, defaultValue: Int): Int {
        val value = resolveTypedValue(context, attr)
        return if (value != null && value.type == 16) {
            value.data
        } else {
            defaultValue
        }
    }

    /**
     * Never returns null. An unresolved attribute throws IllegalArgumentException, and the message
     * names componentName and the attribute's resource name.
     */
    fun getRequiredTypedValue(context: Context, attr: Int, componentName: String?): TypedValue? {
        val value = resolveTypedValue(context, attr)
        return if (value != null) {
            value
        } else {
            val defaultError = "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant)."
            val args = arrayOf<Any?>(componentName, context.getResources().getResourceName(attr))
            throw IllegalArgumentException(String.format(defaultError, *args))
        }
    }

    /**
     * Builds the duration schema on the first call and stores it in cachedSchema; later calls
     * return that same instance.
     */
    fun getSchema(): Schema {
        var schema = cachedSchema
        if (schema == null) {
            val builder = SchemaBuilder()
            // Appends the P prefix, then fields with the suffix letters Y, M, W and D, the T
            // separator, and fields with H, M and S. This matches the ISO 8601 duration layout,
            // for example P1Y2M3DT4H5M6S.
            val prefix = Token("P")
            builder.append(prefix, prefix)
            builder.appendField(0)
            builder.appendSuffix("Y")
            builder.appendField(1)
            builder.appendSuffix("M")
            builder.appendField(2)
            builder.appendSuffix("W")
            builder.appendField(3)
            builder.appendSuffix("D")
            builder.appendSeparator("T", "T", false)
            builder.appendField(4)
            builder.appendSuffix("H")
            builder.appendField(5)
            builder.appendSuffix("M")
            builder.appendField(9)
            builder.appendSuffix("S")
            schema = builder.build()
            cachedSchema = schema
        }
        return schema
    }

    /**
     * Only event_type is required, because getString throws when it is missing. Every other key is
     * optional and stays null when absent. A present key whose value has the wrong type throws
     * JSONException and aborts the parse.
     */
    fun parseEvent(json: JSONObject): EventRecord {
        val eventRecord = EventRecord()
        eventRecord.eventType = json.getString("event_type")
        eventRecord.userId = getStringOrNull("user_id", json)
        eventRecord.deviceId = getStringOrNull("device_id", json)
        eventRecord.time = if (json.has("time")) json.getLong("time") else null
        val eventProps = getJsonObjectOrNull("event_properties", json)
        // Nested objects are converted by FlagHolder.toMap and copied into mutable maps, which
        // callers can edit.
        eventRecord.eventProperties = eventProps?.let { FlagHolder.toMap(it).toMutableMap() }
        val userProps = getJsonObjectOrNull("user_properties", json)
        eventRecord.userProperties = userProps?.let { FlagHolder.toMap(it).toMutableMap() }
        val groups = getJsonObjectOrNull("groups", json)
        eventRecord.groups = groups?.let { FlagHolder.toMap(it).toMutableMap() }
        val groupProps = getJsonObjectOrNull("group_properties", json)
        eventRecord.groupProperties = groupProps?.let { FlagHolder.toMap(it).toMutableMap() }
        eventRecord.appVersion = getStringOrNull("app_version", json)
        eventRecord.platform = getStringOrNull("platform", json)
        eventRecord.osName = getStringOrNull("os_name", json)
        eventRecord.osVersion = getStringOrNull("os_version", json)
        eventRecord.deviceBrand = getStringOrNull("device_brand", json)
        eventRecord.deviceManufacturer = getStringOrNull("device_manufacturer", json)
        eventRecord.deviceModel = getStringOrNull("device_model", json)
        eventRecord.carrier = getStringOrNull("carrier", json)
        eventRecord.country = getStringOrNull("country", json)
        eventRecord.region = getStringOrNull("region", json)
        eventRecord.city = getStringOrNull("city", json)
        eventRecord.dma = getStringOrNull("dma", json)
        eventRecord.language = getStringOrNull("language", json)
        eventRecord.price = if (json.has("price")) json.getDouble("price") else null
        eventRecord.quantity = if (json.has("quantity")) json.getInt("quantity") else null
        eventRecord.revenue = if (json.has("revenue")) json.getDouble("revenue") else null
        eventRecord.productId = getStringOrNull("productId", json)
        eventRecord.revenueType = getStringOrNull("revenueType", json)
        eventRecord.locationLat = if (json.has("location_lat")) json.getDouble("location_lat") else null
        eventRecord.locationLng = if (json.has("location_lng")) json.getDouble("location_lng") else null
        eventRecord.ip = getStringOrNull("ip", json)
        eventRecord.idfa = getStringOrNull("idfa", json)
        eventRecord.idfv = getStringOrNull("idfv", json)
        eventRecord.adid = getStringOrNull("adid", json)
        eventRecord.androidId = getStringOrNull("android_id", json)
        // Unlike the other string fields, android_app_set_id is read with optString, whose null
        // fallback applies when the key is missing.
        eventRecord.androidAppSetId = json.optString("android_app_set_id", null)
        eventRecord.eventId = if (json.has("event_id")) json.getLong("event_id") else null
        eventRecord.sessionId = if (json.has("session_id")) json.getLong("session_id") else null
        eventRecord.insertId = getStringOrNull("insert_id", json)
        eventRecord.library = if (json.has("library")) json.getString("library") else null
        eventRecord.partnerId = getStringOrNull("partner_id", json)
        
        // Plan
        val plan = if (json.has("plan")) {
            // The plan and the ingestion metadata are built only when their key is present, and
            // each inner field uses optString with a null fallback, so each one may be missing on
            // its own.
            val jsonObject = json.getJSONObject("plan")
            PlanContext(
                jsonObject.optString("branch", null),
                jsonObject.optString("source", null),
                jsonObject.optString("version", null),
                jsonObject.optString("versionId", null)
            )
        } else null
        eventRecord.plan = plan

        // Metadata
        val metadata = if (json.has("ingestion_metadata")) {
            val jsonObject = json.getJSONObject("ingestion_metadata")
            StoreHolder(
                jsonObject.optString("source_name", null),
                jsonObject.optString("source_version", null)
            )
        } else null
        eventRecord.ingestionMetadata = metadata

        return eventRecord
    }

    /**
     * Parses the elements in order. A single element that is not an object, or that lacks
     * event_type, makes the whole call throw.
     */
    fun parseEvents(array: JSONArray): ArrayList<EventRecord> {
        val events = ArrayList<EventRecord>()
        var i = 0
        val length = array.length()
        while (i < length) {
            events.add(parseEvent(array.getJSONObject(i)))
            i++
        }
        return events
    }

    /**
     * Copies the identifying fields of details.data into a snapshot that carries the given items
     * list.
     */
    fun createSnapshot(details: ActivityDetails, items: List<*>): ActivitySnapshot {
        val data = details.data
        return ActivitySnapshot(
            data.id,
            data.name,
            data.description,
            data.state,
            data.kind,
            items
        )
    }

    /**
     * Renders a stack of snackbars that fade in and out. It keeps one animated item per snackbar
     * key, adds the current snackbar when it changes, and draws every item inside a box node.
     */
    fun SnackbarHostContent(current: SnackbarData?, modifier: Modifier?, composer0: Composer, changedFlags: Int) {
        val content = SnackbarLambdas.defaultContent
        val composer = composer0 as ComposerEngine
        composer.startRestartGroup(-977568115)
        // Each parameter owns a three-bit slot in dirty: current uses the values 2 or 4, modifier
        // 16 or 32, and content 128 or 256, where the higher value records a change. A slot the
        // caller already filled in changedFlags is taken as given.
        var dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changed(current)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
        }
        // The second argument is false only when bit 0 is clear and all three slots hold their
        // unchanged value. 0x93 masks bit 0 plus one bit per slot, and 146 is 2 + 16 + 128.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val paneTitle = ResourceStrings.get(composer, R.string.m3c_snackbar_pane_title)
            var remembered = composer.rememberValue()
            // The state is created once. current starts as a fresh object that equals only itself,
            // so the first comparison always differs and builds the item list.
            if (remembered === ComposerDefaults.empty) {
                val created = FadeInFadeOutState()
                remembered = created
                created.current = Any()
                created.items = ArrayList()
                composer.updateValue(remembered)
            }
            val state = remembered as FadeInFadeOutState
            val previous = state.current
            val items = state.items
            // Example: with items for A, a change of current to B gives keys [A, B], and both are
            // rebuilt with transitions bound to B. A null current gives [A, null], the null is
            // dropped, and only A remains.
            if (current != previous) {
                composer.startReplaceGroup(1154891761)
                state.current = current
                // rebuild the animated items so that the current snackbar is among them
                val keys = ArrayList<Any?>(items.size)
                val size = items.size
                for (index in 0 until size) {
                    keys.add((items.get(index) as FadeInFadeOutItem).key as SnackbarData?)
                }
                val allKeys = keys.toMutableList()
                if (!allKeys.contains(current)) {
                    allKeys.add(current)
                }
                // Every item is rebuilt, not only the new one, so each transition lambda captures
                // the latest current.
                items.clear()
                val nonNullKeys = ArrayList<Any?>(allKeys.size)
                val allSize = allKeys.size
                for (index in 0 until allSize) {
                    val key = allKeys.get(index)
                    if (key != null) {
                        nonNullKeys.add(key)
                    }
                }
                val nonNullSize = nonNullKeys.size
                for (index in 0 until nonNullSize) {
                    val key = nonNullKeys.get(index) as SnackbarData
                    items.add(
                        FadeInFadeOutItem(
                            key,
                            LambdaFactory.rememberLambda(-1952400805, SnackbarTransition(key, current, state, paneTitle), composer)
                        )
                    )
                }
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1443908949)
                composer.endGroup(false)
            }
            // The items are emitted into a box node. While inserting, a new node is created;
            // otherwise the existing node is reused, and properties are passed through
            // Checks.updateNode.
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
            val keyHash = CompositionKeys.currentKeyHash(composer)
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val constructor = UiNodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Checks.updateNode(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            Checks.updateNode(composer, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setKeyHash
            // The key hash is written only while inserting, or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberValue() != keyHash) {
                KeyHashApplier.apply(keyHash, composer, keyHash, setKeyHash)
            }
            Checks.updateNode(composer, materialized, UiNodeSetters.setModifier)
            // The recompose scope gets bit 0 of its flags set and is stored in the state before
            // the items are emitted.
            val scope = composer.currentRecomposeScope()
            if (scope == null) {
                Errors.illegalState("no recompose scope found")
                return
            }
            scope.flags = scope.flags or 1
            state.scope = scope
            composer.startReplaceGroup(-1888182177)
            val count = items.size
            for (index in 0 until count) {
                val item = items.get(index) as FadeInFadeOutItem
                val key = item.key as SnackbarData?
                val transition = item.transition
                // A movable group keyed by the snackbar lets each item keep its composition state
                // when the order of the list changes.
                composer.startMovableGroup(1325010085, key)
                transition.invoke(LambdaFactory.rememberLambda(-1893791890, SnackbarItemContent(key, 0.toByte()), composer), composer, 6)
                composer.endGroup(false)
            }
            composer.endGroup(false)
            // Closes the node opened by startReusableNode; the endGroup(false) just before it
            // closes the replace group around the items.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        // The restart block recomposes this function with the same arguments when the scope is
        // invalidated.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = SnackbarContentRestarter(current, modifier, changedFlags)
        }
    }

    /**
     * Maps each signature in holder.items to an attachment record, replacing a null name, url or
     * type with an empty string. A null items list yields an empty list.
     */
    fun toEvents(holder: EventsHolder): List<AttachmentRecord> {
        val items = holder.items ?: return emptyList<AttachmentRecord>()
        // The capacity is the collection size when it is known, and 10 otherwise.
        val destination = ArrayList<AttachmentRecord>(
            if (items is Collection<*>) items.size else 10
        )
        val iterator: Iterator<V4Signature> = (items as Iterable<V4Signature>).iterator()
        while (iterator.hasNext()) {
            val signature = iterator.next()
            destination.add(
                AttachmentRecord(
                    signature.id,
                    signature.parentId,
                    if (signature.name != null) signature.name else "",
                    if (signature.url != null) signature.url else "",
                    if (signature.type != null) signature.type else ""
                )
            )
        }
        return destination
    }

    /**
     * Places i in the upper 32 bits and leaves the lower 32 bits zero. Example: 3 gives
     * 12884901888, which is 3 * 2^32, and -1 gives 0xFFFFFFFF00000000.
     */
    fun packIntPair(i: Int): Long {
        val origin = PackedPair.origin
        return i.toLong() shl 32
    }

    /**
     * Entries that optInt cannot read as a number become 0, and fractional numbers are truncated,
     * so 2.7 becomes 2.
     */
    fun toIntArray(array: JSONArray): IntArray {
        val length = array.length()
        val values = IntArray(length)
        for (index in 0 until length) {
            values[index] = array.optInt(index)
        }
        return values
    }

    /**
     * Hosts the privacy center navigation graph. It logs the start destination, builds a graph
     * lambda from all the callbacks and settings, and passes that lambda with navController and
     * startDestination to NavHostDispatch.
     */
    fun PrivacyCenterNavHost(
        navController: ConsentRepository,
        startDestination: String,
        analyticsEnabled: Boolean?,
        marketingEnabled: Boolean?,
        selectedOption: String?,
        personalizationEnabled: Boolean?,
        crashReportingEnabled: Boolean?,
        onBack: Function0<Unit>,
        onOpenPolicy: Function0<Unit>,
        onOpenTerms: Function0<Unit>,
        onOpenSettings: Function0<Unit>,
        onRequestData: Function0<Unit>,
        onDeleteAccount: Function0<Unit>,
        onClose: Function0<Unit>,
        onOpenLink: Function1<String?, Unit>,
        composer0: Composer,
        changedFlags: Int
    ) {
        val composer = composer0 as ComposerEngine
        composer.startRestartGroup(644201977)
        // dirty holds, in order, the slots of navController, startDestination, the five settings,
        // onBack, onOpenPolicy and onOpenTerms, each three bits wide from bit 1. dirty1 holds the
        // slots of the remaining five callbacks. Every parameter is compared here, whatever
        // changedFlags says.
        val dirty = changedFlags or (if (composer.changedInstance(navController)) 4 else 2) or
            (if (composer.changed(startDestination)) 32 else 16) or
            (if (composer.changed(analyticsEnabled)) 256 else 128) or
            (if (composer.changed(marketingEnabled)) 2048 else 1024) or
            (if (composer.changed(selectedOption)) 16384 else 8192) or
            (if (composer.changed(personalizationEnabled)) 131072 else 65536) or
            (if (composer.changed(crashReportingEnabled)) 1048576 else 524288) or
            (if (composer.changedInstance(onBack)) 8388608 else 4194304) or
            (if (composer.changedInstance(onOpenPolicy)) 67108864 else 33554432) or
            (if (composer.changedInstance(onOpenTerms)) 536870912 else 268435456)
        val dirty1 = (if (composer.changedInstance(onOpenSettings)) 4 else 2) or
            (if (composer.changedInstance(onRequestData)) 32 else 16) or
            (if (composer.changedInstance(onDeleteAccount)) 256 else 128) or
            (if (composer.changedInstance(onClose)) 2048 else 1024) or
            (if (composer.changedInstance(onOpenLink)) 16384 else 8192)
        // Skipping is possible only when every slot in both words reads unchanged. 306783378 and
        // 9362 equal their masks with bit 0 removed.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362)) {
            composer.startDefaults()
            // When bit 0 of changedFlags is set and the defaults are still valid, the defaults
            // block is skipped.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val learnMore = ScrollStateHolder.resolveString(composer, R.string.learn_more)
            val logger = composer.consume(ComposeStateFactory.localLogger) as Logger2
            logger.debug("PrivacyCenterNavHost", "PrivacyCenterNavHost Composable - startDestination=" + startDestination)
            // The graph lambda is rebuilt when any parameter slot reads changed, when the logger
            // or navController is a different instance, or when the resolved learn-more text
            // changes. startDestination is checked again with the composer only when its slot
            // holds none of 16, 32 or 48; otherwise only the value 32 counts as a change.
            val changed = ((0x1c00000 and dirty) == 8388608) or
                (composer.changedInstance(logger) or composer.changedInstance(navController)) or
                ((dirty1 and 0x1c00) == 2048) or
                ((0x70000000 and dirty) == 536870912) or
                ((dirty1 and 0x70) == 32) or
                ((dirty1 and 0x380) == 256) or
                ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(startDestination)) || (dirty and 0x30) == 32) or
                ((dirty and 0x380) == 256) or
                ((dirty and 0x1c00) == 2048) or
                ((dirty and 0xe000) == 16384) or
                ((0x70000 and dirty) == 131072) or
                ((0x380000 and dirty) == 1048576) or
                ((0xe000000 and dirty) == 67108864) or
                composer.changed(learnMore) or
                ((dirty1 and 0xe000) == 16384) or
                ((dirty1 and 0xe) == 4)
            var builder = composer.rememberValue()
            if (changed || builder === ComposerDefaults.empty) {
                val content = PrivacyCenterContent(
                    logger,
                    navController,
                    onBack,
                    onClose,
                    onOpenTerms,
                    onRequestData,
                    onDeleteAccount,
                    startDestination,
                    analyticsEnabled,
                    marketingEnabled,
                    selectedOption,
                    personalizationEnabled,
                    crashReportingEnabled,
                    onOpenPolicy,
                    learnMore,
                    onOpenLink,
                    onOpenSettings
                )
                composer.updateValue(content)
                builder = content
            }
            // dirty and 0x7e forwards only the slots of navController and startDestination.
            NavHostDispatch.invoke(navController, startDestination, null, null, null, null, null, null, builder as Function1<*, *>, composer, dirty and 0x7e)
        } else {
            composer.skipToGroupEnd()
        }
        // The restart block carries every argument and the original changedFlags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PrivacyCenterRestarter(
                navController,
                startDestination,
                analyticsEnabled,
                marketingEnabled,
                selectedOption,
                personalizationEnabled,
                crashReportingEnabled,
                onBack,
                onOpenPolicy,
                onOpenTerms,
                onOpenSettings,
                onRequestData,
                onDeleteAccount,
                onClose,
                onOpenLink,
                changedFlags
            )
        }
    }

    /**
     * Collects the elements as objects, in order; any element that is not an object throws
     * JSONException.
     */
    fun toJsonObjects(array: JSONArray): ArrayList<JSONObject> {
        val arr = ArrayList<JSONObject>()
        var i = 0
        val n = array.length()
        while (i < n) {
            arr.add(array.getJSONObject(i))
            i++
        }
        return arr
    }

    /**
     * Hosts the routes navigation graph. The start route comes from routeId or tab, and the
     * remembered list and detail lambdas are handed to the graph builder.
     */
    fun RouteDetailNavHost(
        navController: ConsentRepository,
        tab: String?,
        routeId: String?,
        screen: WorkoutScreen,
        highlight: Boolean,
        onRouteSelected: Function1<String?, Unit>,
        onBack: Function0<Unit>,
        listContent: Function8<*, *, *, *, *, *, *, *, *>?,
        detailContent: Function6<*, *, *, *, *, *, *>?,
        composer0: Composer,
        changedFlags: Int
    ) {
        val composer = composer0 as ComposerEngine
        composer.startRestartGroup(795435939)
        val dirty = changedFlags or (if (composer.changedInstance(navController)) 4 else 2) or
            (if (composer.changed(tab)) 32 else 16) or
            (if (composer.changed(routeId)) 256 else 128) or
            (if (composer.changedInt(screen.ordinal)) 2048 else 1024) or
            (if (composer.changedBoolean(highlight)) 16384 else 8192) or
            (if (composer.changedInstance(onRouteSelected)) 131072 else 65536) or
            (if (composer.changedInstance(onBack)) 1048576 else 524288) or
            // This constant fills the slots of listContent and detailContent, so the skip check
            // below treats both as unchanged; neither parameter is passed to the composer for
            // comparison.
            0x6c00000
        val listContentArg: Function8<*, *, *, *, *, *, *, *, *>?
        val detailContentArg: Function6<*, *, *, *, *, *, *>?
        if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            val rememberedList = LambdaFactory.rememberLambda(1677126973, RoutesListContent(screen), composer)
            val rememberedDetail = LambdaFactory.rememberLambda(30946563, RouteDetailContent(screen, highlight), composer)
            // Example: routeId "42" gives "route_detail/42". A null routeId with tab "saved" gives
            // "routes_root?tab=saved", and when both are null a NullPointerException is thrown.
            val startDest: String = if (routeId != null) "route_detail/$routeId" else "routes_root?tab=${tab!!}"
            // The graph builder is rebuilt when navController is a different instance, or when the
            // slot of onBack or of onRouteSelected reads changed.
            val changed = composer.changedInstance(navController) or ((dirty and 0x380000) == 1048576) or
                ((0x70000 and dirty) == 131072)
            var builder = composer.rememberValue()
            if (changed || builder === ComposerDefaults.empty) {
                val navBuilder = RoutesNavBuilder(rememberedList, navController, onBack, onRouteSelected, rememberedDetail)
                composer.updateValue(navBuilder)
                builder = navBuilder
            }
            // dirty and 0xe forwards only the slot of navController.
            NavHostDispatch.invoke(navController, startDest, null, null, null, null, null, null, builder as Function1<*, *>, composer, (dirty and 0xe))
            listContentArg = rememberedList
            detailContentArg = rememberedDetail
        } else {
            // When the body is skipped, the lambdas passed in are kept for the restart block
            // instead of fresh ones.
            composer.skipToGroupEnd()
            listContentArg = listContent
            detailContentArg = detailContent
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RouteNavHostRestarter(
                navController,
                tab,
                routeId,
                screen,
                highlight,
                onRouteSelected,
                onBack,
                listContentArg,
                detailContentArg,
                changedFlags
            )
        }
    }

    fun pointerIdToString(l: Long): String {
        return "PointerId(value=$l)"
    }

    /**
     * Shows the snackbar currently held in fetcher.resultState: it runs an effect keyed on that
     * snackbar, then renders the stack through SnackbarHostContent.
     */
    fun SnackbarHostFromState(
        fetcher: SingleFlightFetcher,
        modifier: Modifier?,
        content: Function3<*, *, *, *>?,
        composer0: Composer,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        var modifierArg: Modifier? = modifier
        var contentArg: Function3<*, *, *, *>? = content
        val composer = composer0 as ComposerEngine
        composer.startRestartGroup(-1077081618)
        // Bit 2 of defaultFlags means the caller omitted modifier; its slot is then marked 0x30
        // and the modifier becomes ModifierCompanion.empty. The content slot is always marked
        // 0x180, because the body replaces content with SnackbarLambdas.defaultContent.
        val modifierDefault = defaultFlags and 2
        val dirty = (if (modifierDefault != 0) changedFlags or 0x30 else (if (composer.changed(modifierArg)) 32 else 16) or changedFlags) or 0x180
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            if (modifierDefault != 0) {
                modifierArg = ModifierCompanion.empty
            }
            contentArg = SnackbarLambdas.defaultContent
            val value = fetcher.resultState.getValue() as SnackbarData?
            val accessibility = composer.consume(AccessibilityLocals.localManager) as AccessibilityHelper
            // The effect is rebuilt when the snackbar value changes or the accessibility helper is
            // a different instance, and EffectRunner.launch is keyed on the value.
            val changed = composer.changed(value) or composer.changedInstance(accessibility)
            var effect = composer.rememberValue()
            if (changed || effect === ComposerDefaults.empty) {
                effect = SnackbarEffect(value, accessibility, null, 23.toByte())
                composer.updateValue(effect)
            }
            EffectRunner.launch(composer, value, effect as Function2<*, *, *>)
            // dirty and 0x3f0 passes the slots of modifier and content, which sit at the same
            // positions in SnackbarHostContent. The slot for current is left empty, so
            // SnackbarHostContent compares current itself.
            SnackbarHostContent(fetcher.resultState.getValue() as SnackbarData?, modifierArg, composer, (dirty and 0x3f0))
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SnackbarHostRestarter(fetcher, modifierArg, contentArg, changedFlags, defaultFlags)
        }
    }

    /**
     * Ignores i and returns a holder with a zero-sized placeholder and the given text.
     */
    fun createEmptyLayout(i: Int, text: String?): LayoutHolder {
        return LayoutHolder(Placeholder(0, 0, 0, 0), text)
    }

    /**
     * Adds value under key. A single value is stored as is, and a second distinct value turns the
     * entry into an ObjectSet holding both, the same shape that removeIfMatches and
     * removeAllMatching read.
     */
    fun putInMap(map: IntObjectMap<Any?>, key: Any?, value: Any?) {
        val index = map.find(key)
        val absent = index < 0
        
        val current = if (absent) null else map.values[index]
        
        var result: Any? = value

        // Values are compared by identity. Example: if key maps to a, adding b stores {a, b}, and
        // adding a again keeps a itself. Adding c to {a, b} adds it to the existing set in place.
        if (current != null) {
            if (current is ObjectSet<*>) {
                val set = current as ObjectSet<Any?>
                set.add(value)
                result = set
            } else if (current !== value) {
                val newSet = ObjectSet<Any?>()
                newSet.add(current)
                newSet.add(value)
                result = newSet
            } else {
                result = current
            }
        }

        if (absent) {
            // a negative index encodes the free slot to insert into
            val slot = index.inv()
            // Example: find returning -6 gives slot 5, where the key and the result are stored.
            map.keys[slot] = key
            map.values[slot] = result
            return
        }
        map.values[index] = result
    }

    /**
     * Animates the source back to index 0. It moves toward the first item step by step, with a
     * target that depends on the remaining offset, and finishes with a settle animation when a
     * TaskCancelledException supplies the final offset.
     */
    suspend fun animateToZero(source: SwitchedSource, mode: Int, density: Environment2): Any {
        try {
            // The three speeds are converted by density.toPx before use.
            val maxSpeed = density.toPx(2500.0f)
            val threshold = density.toPx(1500.0f)
            val minSpeed = density.toPx(50.0f)
            val running = ImageEntry(0)
            running.flag = true
            val animation = FloatValue(0)
            animation.value = BoundaryHolder.create(0.0f, 0.0f, 30)
            // When isEmptyRange holds, the loop is skipped and control jumps to the settle
            // animation in the catch block.
            if (isEmptyRange(source)) {
                val offset = source.getOffsetAt(0)
                throw TaskCancelledException(offset, animation.value as AnimationValue)
            }
            // positive is 1 when scrollDirection is negative. It sets the sign of the target and
            // is passed to the action as a Boolean.
            val positive = if ((source.source as ListSource).scrollDirection() < 0) 1 else 0
            val steps = IndexCounter(0)
            steps.value = 1

            while (running.flag) {
                val itemCount = when (source.kind) {
                    0 -> (source.source as ListSource).layoutInfo().itemCount
                    else -> (source.source as PagerSource).itemCount()
                }
                // An empty list ends the loop without the settle step.
                if (itemCount <= 0) {
                    break
                }

                val offset = source.getOffsetAt(0)

                // target speed follows the remaining offset, clamped between the minimum and maximum speed
                var target: Float
                // Example with toPx returning its input: offset 800 gives target 800, offset 20
                // gives the minimum of 50, and offset 4000 gives 2500. Each target is negated when
                // positive is 0.
                if (kotlin.math.abs(offset) < maxSpeed) {
                    target = kotlin.math.max(kotlin.math.abs(offset.toFloat()), minSpeed)
                    if (positive == 0) {
                        target = -target
                    }
                } else if (positive != 0) {
                    target = maxSpeed
                } else {
                    target = -maxSpeed
                }

                // The animation state is reset before each step, and hasVelocity records whether
                // its value is non-zero.
                val state = BoundaryHolder.update(animation.value as AnimationValue, 0.0f, 0.0f, 30)
                animation.value = state
                val progress = FloatVal()

                val hasVelocity = !((((animation.value as AnimationValue).value()) as Number).toFloat() == 0.0f)

                // The loop runs until running.flag turns false or a TaskCancelledException leaves
                // it. running is shared with the action given to animateToAndSuspend, and steps
                // counts the passes, starting at 1.
                val action = FlingOffsetAction(source, target, progress, running, positive != 0, threshold, steps, mode, animation)

                AnimationKt.animateToAndSuspend(state, target, null, hasVelocity, action)

                steps.value++
            }
            return Unit
        } catch (e: TaskCancelledException) {
            val state = BoundaryHolder.update(e.state, 0.0f, 0.0f, 30)
            val target = e.offset.toFloat()
            val progress = FloatVal()
            val hasVelocity = !((state.value() as Number).toFloat() == 0.0f)
            val action = SettleAction(target, progress, source, 1.toByte())
            AnimationKt.animateToAndSuspend(state, target, null, hasVelocity, action)
        }

        // Only the catch path reaches this line; a normal exit from the loop returns inside the
        // try, without resetting the index.
        source.setIndex(0)
        return Unit
    }

    /**
     * Compares the pair (minIndex, maxIndex) against zero in lexicographic order: forward asks
     * whether the pair is positive, and backward whether it is negative. Example: (0, 3) is true
     * forward, and (0, 0) is false in both directions.
     */
    fun isOrderedBefore(forward: Boolean, source: SwitchedSource): Boolean {
        return if (forward) {
            source.getMinIndex() > 0 || source.getMinIndex() == 0 && source.getMaxIndex() > 0
        } else {
            source.getMinIndex() < 0 || source.getMinIndex() == 0 && source.getMaxIndex() < 0
        }
    }

    /**
     * Trace.beginSection exists from API level 18, so older devices do nothing here. Each begin
     * must be matched by endTraceSection on the same thread.
     */
    fun beginTraceSection(s: String) {
        if (DeviceUtil.sdkInt >= 18) {
            Trace.beginSection(s)
        }
    }

        /**
         * Gathers the integers from the arrays under every key into one set, keeping first-seen
         * order and dropping duplicates. A key whose value is not an array throws JSONException.
         * Example: {"a":[1,2],"b":[2,3]} gives {1, 2, 3}.
         */
        fun parseIntSet(jsonObject: JSONObject): Set<Int> {
            val set = mutableListOf<Int>()
            for (key in jsonObject.keys()) {
                val traitValues = jsonObject.getJSONArray(key)
                for (value in toIntArray(traitValues)) {
                    set.add(value)
                }
            }
            return set.toSet()
        }

    /**
     * Returns a new empty map on each call.
     */
    fun createEmptyIntMap(): IntObjectMap<Any?> {
        val emptyGroup = ScatterMapDefaults.emptyGroup
        return IntObjectMap<Any?>()
    }

    /**
     * Picks the store by the type of config: FileStorageConfig yields a SharedPreferencesStore
     * under name, FileConfig yields a file cache in the cache directory, and any other type goes
     * to ByteDispatcher.failUnknown.
     */
    fun createStorage(name: String?, context: Context, config: StorageConfig, suffix: String?): Store? {
        if (config is FileStorageConfig) {
            return SharedPreferencesStore(context, name)
        } else if (config is FileConfig) {
            // Example: name "profile" and suffix "v2" give fullName "profile.v2" and the files
            // cacheDir/profile and cacheDir/profile.v2. A null suffix makes both files the same
            // path, and a null name throws here.
            val fullName = "${name!!}${if (suffix != null) ".$suffix" else ""}"
            val cacheFile = getCacheFile(context, name)
            val suffixedFile = getCacheFile(context, "$name${if (suffix != null) ".$suffix" else ""}")
            val serializer = config.serializer
            val dispatcher = MultiFormatDispatcher(7.toByte())
            return FileCacheStore(fullName, cacheFile, suffixedFile, serializer, dispatcher)
        } else {
            ByteDispatcher.failUnknown()
            return null
        }
    }

    /**
     * Returns the object that getOrCreateInsets keeps for the view of the composition, and
     * registers a disposable effect tied to that object.
     */
    fun rememberWindowInsets(composer0: Composer): androidx.compose.foundation.layout.a {
        val localView = AndroidCompositionLocals_androidKt.f
        val composer = composer0 as ComposerEngine
        val view = composer.consume(localView) as View

        val insets = getOrCreateInsets(view)
        // The effect is rebuilt when the view or its object is a different instance, and
        // EffectRunner.dispose keys the effect on that object.
        val changed = composer.changedInstance(insets) or composer.changedInstance(view)
        var effect = composer.rememberValue()
        if (changed || effect === ComposerDefaults.empty) {
            effect = WindowInsetsEffect(insets, view, 1.toByte())
            composer.updateValue(effect)
        }
        EffectRunner.dispose(insets, effect as Function1<*, *>, composer)
        return insets
    }

    /**
     * Must follow a matching beginTraceSection on the same thread; the same API-level check keeps
     * the begin and end calls balanced.
     */
    fun endTraceSection() {
        if (DeviceUtil.sdkInt >= 18) {
            Trace.endSection()
        }
    }

        /**
         * Compares the two longs by value.
         */
        fun areLongsEqual(l: Long, l1: Long): Boolean {
            return l == l1
        }

    /**
     * Applies set equality: the same instance counts as equal, and so does another set of equal
     * size whose elements set contains. A null set, or a NullPointerException or
     * ClassCastException from containsAll, gives false.
     */
    fun setEquals(set: Set<*>?, other: Any?): Boolean {
        if (set === other) {
            return true
        }
        if (other is Set<*>) {
            try {
                return set!!.size == other.size && set.containsAll(other)
            } catch (_unused: NullPointerException) {
                return false
            } catch (_unused: ClassCastException) {
                return false
            }
        }
        return false
    }

    /**
     * Wraps set with comparator as an extra condition without nesting wrappers. An existing
     * SetWrapper has its condition combined with comparator in a CompoundComparator, existing
     * condition first, and its source is wrapped again. A sorted set keeps a sorted wrapper.
     */
    fun wrapWithComparator(set: Set<*>, comparator: ElementComparator): SetWrapper {
        if (set is SortedSet<*>) {
            val sortedSet = set as SortedSet<*>
            return if (sortedSet is SetWrapper) {
                val combined = CompoundComparator(Arrays.asList(sortedSet.condition, comparator))
                SortedSetWrapper(sortedSet.source as SortedSet<*>, combined)
            } else {
                SortedSetWrapper(sortedSet, comparator)
            }
        } else if (set is SetWrapper) {
            val combined = CompoundComparator(Arrays.asList(set.condition, comparator))
            return SetWrapper(set.source as Set<*>, combined)
        }
        return SetWrapper(set, comparator)
    }

    /**
     * Reads the float through the resources of the context taken from the composition;
     * Resources.getFloat is available from API level 29.
     */
    fun getFloatResource(composer: Composer, id: Int): Float {
        val localContext = AndroidCompositionLocals_androidKt.b
        val resources = ((composer as ComposerEngine).consume(localContext) as Context).resources
        val typedValueCache = ResourceCache.typedValue
        return resources.getFloat(id)
    }

    /**
     * Measures the bounds of sequence from i to i1. When span boundaries fall inside the range,
     * metric-affecting spans are applied run by run; otherwise the whole range is measured with
     * paint.
     */
    fun measureTextBounds(paint: TextPaint, sequence: CharSequence?, i: Int, i1: Int): Rect {
        if (sequence is Spanned) {
            val spanned = sequence

            // Starting at i - 1 lets a span boundary exactly at i be found. A result equal to i1
            // means no boundary lies inside the range, so the plain measurement below is used.
            val transitionEnd = spanned.nextSpanTransition(i - 1, i1, MetricAffectingSpan::class.java)
            if (transitionEnd != i1) {
                val change = Rect()
                val bound = Rect()
                val spanPaint = TextPaint()

                // Each pass measures one run between span boundaries, using a copy of paint
                // adjusted by that run's non-empty spans.
                var start = i
                var end = transitionEnd
                while (start < i1) {
                    end = spanned.nextSpanTransition(start, i1, MetricAffectingSpan::class.java)

                    val spans: Array<MetricAffectingSpan?>? = spanned.getSpans(start, end, MetricAffectingSpan::class.java)

                    spanPaint.set(paint)
                    for (span in spans!!) {
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span!!.updateMeasureState(spanPaint)
                        }
                    }

                    spanPaint.getTextBounds(sequence, start, end, bound)

                    // Run widths add up, and the vertical extent grows to cover every run. change
                    // starts at zero, so top never rises above 0 and bottom never drops below 0.
                    // Example: runs of width 30 and 40 with tops -20 and -25 give right 70 and top
                    // -25.
                    change.right += bound.width()
                    change.top = kotlin.math.min(change.top, bound.top)
                    change.bottom = kotlin.math.max(change.bottom, bound.bottom)

                    start = end
                }

                return change
            }
        }
        val rect = Rect()
        paint.getTextBounds(sequence, i, i1, rect)
        return rect
    }

    /**
     * Builds cacheDir/name by string concatenation; a null name becomes the literal path segment
     * null.
     */
    fun getCacheFile(context: Context, name: String?): File {
        return File("${context.getCacheDir().getPath()}/$name")
    }

    /**
     * Computes a horizontal offset for an ellipsized left-to-right line whose left edge is
     * negative; any other line gives 0.
     */
    fun getEllipsisOffsetLeft(layout: Layout, i: Int, paint: Paint): Float {
        val start = layout.getLineLeft(i)
        val layoutCache = LayoutCache.local
        val startCount = layout.getEllipsisCount(i)

        if (startCount <= 0 || layout.getParagraphDirection(i) != 1 || start >= 0f) return 0f

        val firstCharIndex = layout.getLineStart(i)
        // firstEllipsisX is the position of the first ellipsized character, measured from the left
        // edge of the line, and endX adds the width of one ellipsis character.
        val firstEllipsisX =
            layout.getPrimaryHorizontal(firstCharIndex + layout.getEllipsisStart(i)) - start

        val endX = firstEllipsisX + paint.measureText("\u2026")

        // Example: width 100, line left -10, firstEllipsisX 80 and an ellipsis width of 6 give
        // endX 86, so the result is 24, or 17 when the paragraph is centred.
        return when (layout.getParagraphAlignment(i)) {
            Layout.Alignment.ALIGN_CENTER -> (layout.width - endX) / 2 + kotlin.math.abs(start)
            else -> layout.width - endX + kotlin.math.abs(start)
        }
    }

    /**
     * Works like getEllipsisOffsetLeft, but for right-to-left ellipsized lines whose right edge
     * lies past the layout width; every other line gives 0.
     */
    fun getEllipsisOffsetRight(layout: Layout, i: Int, paint: Paint): Float {
        val layoutCache = LayoutCache.local
        val startCount = layout.getEllipsisCount(i)

        if (startCount <= 0) {
            return 0f
        }

        if (layout.getParagraphDirection(i) != -1 || layout.width >= layout.getLineRight(i)) {
            return 0f
        }

        val firstEllipsisCharIndex = layout.getLineStart(i) +
                layout.getEllipsisStart(i)
        // ellipsisWidth spans from the first ellipsized character to the right edge of the line,
        // plus the width of one ellipsis character.
        val ellipsisWidth = (layout.getLineRight(i) - layout.getPrimaryHorizontal(firstEllipsisCharIndex)) +
                paint.measureText("\u2026")

        // Example: width 100, line right 120, the first ellipsized character at 110 and an
        // ellipsis width of 6 give ellipsisWidth 16, so the result is -104, or -62 when the
        // paragraph is centred.
        when (layout.getParagraphAlignment(i)) {
            Layout.Alignment.ALIGN_CENTER -> {
                return ((layout.width - layout.getLineRight(i)) -
                        (layout.width - ellipsisWidth) / 2)
            }

            else -> {
                return ((layout.width - layout.getLineRight(i)) -
                        (layout.width - ellipsisWidth))
            }
        }
    }

    /**
     * Keeps one instance per view in the shared map and creates it on the first request. Holding
     * the map's lock makes the lookup and the insert one step, so concurrent callers for the same
     * view get the same instance.
     */
    fun getOrCreateInsets(view: View?): androidx.compose.foundation.layout.a {
        val viewMap = androidx.compose.foundation.layout.a.v

        return synchronized(viewMap) {
            var holder: Any? = viewMap.get(view)
            if (holder == null) {
                holder = androidx.compose.foundation.layout.a(view)
                viewMap.put(view, holder)
            }
            holder as androidx.compose.foundation.layout.a
        }
    }

    /**
     * Returns the text from the selection start to the selection end.
     */
    fun getSelectedText(state: SelectionState): TextResult {
        return state.text.subSequence(
            TextRange.startOf(state.selection),
            TextRange.endOf(state.selection)
        )
    }

    /**
     * Returns the error string, or an empty string when the key is absent.
     */
    fun getErrorMessage(json: JSONObject): String {
        return if (json.has("error")) {
            json.getString("error")
        } else ""
    }

    /**
     * Returns up to length characters after the selection end, stopping at the end of the text.
     * Example: end 4, length 3 and a text length of 5 give the slice 4 until 5.
     */
    fun textAfterSelection(state: SelectionState, length: Int): TextResult {
        val text = state.text
        val end = TextRange.endOf(state.selection)
        // If end + length overflows, the sign of the result differs from both operands, and
        // afterEnd becomes the text length instead of the wrapped value.
        val rawEnd = TextRange.endOf(state.selection) + length
        // overflow protection
        val afterEnd = if ((length xor rawEnd) and (end xor rawEnd) < 0) text.text.length else rawEnd
        return text.subSequence(
            end,
            kotlin.math.min(afterEnd, text.text.length)
        )
    }
}
