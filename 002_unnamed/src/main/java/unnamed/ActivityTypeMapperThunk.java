/*
 * Lazily builds one of two ActivityTypeMapper lookup maps when invoked, choosing the static
 * initializer by the kind byte fixed at construction.
 */
package unnamed;

import com.velvadex.android.sync.mapper.ActivityTypeMapper;

import kotlin.jvm.functions.Function0;

public final class ActivityTypeMapperThunk implements Function0 {
    public final byte kind;
    public final ActivityTypeMapper mapper;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ActivityTypeMapper mapper = this.mapper;
        // Kind 0 selects initMapByAppId; every other byte value falls to the second initializer.
        switch (kind) {
            case 0:
                return ActivityTypeMapper.initMapByAppId(mapper);
            default:
                return ActivityTypeMapper.initMapBySamsungId(mapper);
        }
    }

    public ActivityTypeMapperThunk(ActivityTypeMapper mapper, byte kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

}
