/*
 * Bundles many small callbacks into one class: SQL writing for UPDATE and MERGE statements and
 * their per-item fragments, MediaCodecList lookups, a list preference summary, a drawable
 * cross-fade, a date-time mapping and several fixed answers. Where a method serves more than one
 * role, the byte kind chosen at construction picks the branch, and a code without its own case
 * falls to the default. The SQL methods write into the SqlWriter behind a QueryCompiler.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.milenex.android2.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class CompositeHandler implements CodecListAccess, ItemMatcher, EventTracker, ResultConsumer, EventListener2, PreferenceSummarySource, StreamSeeker, MatcherFactory, SyncTrigger, ErrorHandler, ListFactory, DrawableTransition, ValueSource, CaptionParserFactory, ResultMapper {
    public static CompositeHandler defaultInstance;
    public static CompositeHandler secondaryInstance;
    public final byte kind;

    public CompositeHandler(byte t) {
        kind = t;
    }

    @Override
    public void onEvent(QueryCompiler formatter, Object in) {

        // Kind 9 writes a MERGE; every other kind writes UPDATE, the joins, then SET followed by
        // one assignment per map entry.
        switch (kind) {
            default: {
                Map<QueryExpression, Object> data = (Map<QueryExpression, Object>) in;

                SqlWriter buffer = (SqlWriter) formatter.builder;
                buffer.keyword(SqlKeyword.UPDATE);

                formatter.appendJoins();
                buffer.keyword(SqlKeyword.SET);

                int index = 0;

                for (Map.Entry e : data.entrySet()) {
                    // The comma goes before every entry but the first, giving one comma between
                    // each pair of assignments; an empty map leaves SET with nothing after it.
                    if (index > 0) {
                        buffer.append(",", false);
                    }

                    formatter.appendOperand((QueryExpression) e.getKey());
                    formatter.appendOperator(FilterOperator.EQUAL);
                    formatter.appendValue((QueryExpression) e.getKey(), e.getValue());
                    ++index;
                }

                break;
            }
            case 9: {
                Map<QueryExpression, Object> data = (Map<QueryExpression, Object>) in;

                SqlWriter buffer = (SqlWriter) formatter.builder;
                // The owning entity comes from the first key, so an empty map throws from next()
                // and that first key must be a ReflectedProperty.
                ReflectedProperty property = (ReflectedProperty) data.keySet().iterator().next();

                EntityType schema = property.owner;

                Set<QueryExpression> keys = schema.keyAttributes;
                Set<QueryExpression> updateKeys;

                // An entity with no key attributes matches rows on all of its attributes instead.
                if (keys.isEmpty()) {
                    updateKeys = schema.attributes;
                } else {
                    updateKeys = keys;
                }

                // The output takes the shape MERGE INTO table (columns) KEY (match columns) SELECT
                // values FROM DUAL.
                buffer.keyword(SqlKeyword.MERGE);
                buffer.keyword(SqlKeyword.INTO);

                Set<QueryExpression> _keys = data.keySet();
                buffer.tableNames(_keys);
                buffer.openParenthesis();

                buffer.commaSeparatedExpressions(_keys) ;
               buffer.closeParenthesis();
                buffer.space();

                buffer.keyword(SqlKeyword.KEY);
                buffer.openParenthesis();
                buffer.commaSeparated(updateKeys, new ByteCodec((byte) 21));
                buffer.closeParenthesis();
                buffer.space();

                buffer.keyword(SqlKeyword.SELECT);
                buffer.commaSeparated(data.keySet(), new MapEntryWriter(formatter, data, (byte) 0));
                buffer.space();
                buffer.keyword(SqlKeyword.FROM);
                buffer.append("DUAL", false);

                break;
            }
        }
    }
    public MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    /**
     * The argument must be a Throwable; it is forwarded to ContentRenderer2's error reporting.
     */
    public void accept(Object ex) {
        ContentRenderer2.reportError((Throwable) ex);
    }

    public void dispatch() {
    }

    public boolean isSecurePlaybackSupported(String mimeType, String codecId,
                                             MediaCodecInfo.CodecCapabilities capabilities) {

        // True only for the exact pair secure-playback and video/avc; the capabilities are not
        // consulted.
        return "secure-playback".equals(mimeType) && "video/avc".equals(codecId);
    }

    public boolean isTunnelingSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    public long readLong(ByteSource2 location) {
        return -1L;
    }

    public SeekableSource getReader() {
        return new UnseekableSource(-9223372036854775807L);
    }

    public void setLimit(long streamEnd) {

    }

    public CharSequence getSummary(Preference preference) {
        ListPreference _value = (ListPreference) preference;

        CharSequence val = _value.getEntry();
        // TextUtils.isEmpty covers both a null entry, when nothing is selected, and an empty
        // label, showing the not_set string in either case.
        return TextUtils.isEmpty(val) ? _value.a.getString(R.string.not_set) : val;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean crossFadeTo(Object opaque, DrawableTarget callback) {
        Drawable sprite = (Drawable) opaque;
        Drawable _sprite = callback.getCurrentDrawable();
        // A transparent ColorDrawable stands in when the target has no current drawable, so the
        // transition always has two layers.
        if (_sprite == null)
            _sprite = new ColorDrawable(0);
        TransitionDrawable animation = new TransitionDrawable(new Drawable[] {_sprite, sprite});
        // With cross-fade off the old layer stays drawn while the new one fades in over it across
        // 300 ms; the method always returns true.
        animation.setCrossFadeEnabled(false);
        animation.startTransition(300);
        callback.setDrawable(animation);
        return true;
    }

    public void bindValue(SqlWriter target, Object descriptor) {
        switch (kind) {
            default:
                Map.Entry params = (Map.Entry) descriptor;
                // The default kind writes value as key; a null value prints the text null, and a
                // non-null value must be a String or the cast throws.
                String res = "null";
                if (params.getValue() !=  null){
                    res = (String) params.getValue();
                }

                target.append(res, false);
                target.append(" as ", false);
                target.append(params.getKey(), false);

                break;
            case 19: {
                QueryExpression keys = (QueryExpression) descriptor;
                QueryExpression key = keys;

                target.attribute((ValueHolder) key);

                // Kind 19 writes the column followed by = EXCLUDED.name, e.g. price=
                // EXCLUDED.price, the conflict-update form that takes the proposed row's value.
                target.append("= EXCLUDED." + key.getName(), false);
                break;
            }
            case 22: {
                QueryExpression keys = (QueryExpression) descriptor;
                QueryExpression key = keys;

                // Kind 22 writes only ValueHolder expressions and skips any other silently; a
                // transient ReflectedProperty whose index is 1 fails instead of being written.
                if (key instanceof ValueHolder) {
                    if (((ReflectedProperty) key).isTransient && ((ReflectedProperty) key).index == 1) {
                        Checks.fail("replace would cause cascade");
                    } else {
                        target.attribute((ValueHolder) key);
                    }
                }

                break;
            }
        }
    }

    public boolean supportsFormat(ImageStyle descriptor) {
        return false;
    }

    public Object createEmptyList() {
        return new ArrayList();
    }

    public CaptionParser createDecoder(ImageStyle format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    public ItemMatcher create(DataSourceType type) {
        return NeverMatcher.INSTANCE;
    }

    public int getFormatSupport(ImageStyle format) {
        return 1;
    }

    public void trackEvent(String category, Map parameters) {
    }

    public RequestHandle createSession(IdentityConfiguration configuration) {
        return new RequestHandle(configuration);
    }

    public Object map(DateTimeAccessor field) {
        Object object = null;
        switch (kind){
            // Kind 27 queries the accessor with this handler itself as the query and casts the
            // result to TimeZoneRef.
            case 27: object = (TimeZoneRef) field.query(this); break;
            default:
                // Otherwise a LocalDateTime2 is built from nano-of-day when the accessor supports
                // that field, and null is returned when it does not.
                DateTimeField nanoOfDay = DateTimeField.NANO_OF_DAY;
                if (field.isSupported(nanoOfDay)) {
                    object = LocalDateTime2.ofNanoOfDay(field.getLong(nanoOfDay));
                }
                break;
        }

        return object;
    }
}
