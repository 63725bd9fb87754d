/*
 * Composable that shows a workout track on a styled Google map for a share card. It converts the
 * track points to LatLng and keeps them in remembered slots, along with a saved camera state, the
 * measured map size, several flag states and the map instance. With fewer than two points it draws
 * no map and instead launches an effect built around onFailure. Otherwise it draws the map with
 * ShareCardMapContent and launches a DetectSatelliteImageryCoroutine keyed on one flag, the map,
 * the size and the satellite choice. Both paths register a ShareCardMapRestart holding the
 * arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.milenex.android2.R;
import com.pelritor.workout.share.domain.usecase.DetectSatelliteImageryUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ShareCardMapKt {
    public static final void ShareCardMap(List trackPath, boolean satellite, Function2 content, Function0 onFailure, Modifier2 modifier2, Composer composer, int changedFlags) {
        trackPath.getClass();
        content.getClass();
        onFailure.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1370245748);
        // Each parameter has a three-bit slot in i2: trackPath 2 or 4, satellite 16 or 32, content
        // 128 or 256, onFailure 1024 or 2048, where the higher value means changed; 24576 is
        // always set in the modifier's slot.
        int i2 = changedFlags | (impl.changedInstance(trackPath) ? 4 : 2) | (impl.changedBoolean(satellite) ? 32 : 16)
                | (impl.changedInstance(content) ? 256 : 128) | (impl.changedInstance(onFailure) ? 2048 : 1024) | 24576;
        RecomposeScope scope;
        ShareCardMapRestart restart;
        Modifier2 modifier22;
        // The masked value equals 9362 only when bit 0 of changedFlags is clear and all four
        // tracked parameters report unchanged (2 + 16 + 128 + 1024 + 8192); only then is the
        // second argument false.
        if (impl.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            boolean pathChanged = impl.changed(trackPath);
            // Each rememberedValue and updateRememberedValue pair works on the next slot in turn,
            // so these remember blocks must keep the same order in every composition.
            Object cachedPoints = impl.rememberedValue();
            Object obj = EmptySlotMarker.EMPTY;
            // The LatLng list is rebuilt only when trackPath changed or the slot is still empty,
            // so recompositions with an unchanged track reuse the same list.
            if (pathChanged || cachedPoints == obj) {
                ArrayList points = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(trackPath, 10));
                cachedPoints = points;
                for (TrackPoint point : (List<TrackPoint>) trackPath) {
                    points.add(new LatLng(point.latitude, point.longitude));
                }
                impl.updateRememberedValue(cachedPoints);
            }
            List list = (List) cachedPoints;
            impl.startReplaceGroup(-1911106014);
            Object[] cameraKeys = new Object[0];
            CameraStateFactory cameraStateFactory = new CameraStateFactory((byte) 3);
            // The key array is empty, so no argument change causes a new camera state;
            // CameraPositionState.SAVER is passed along for saving it.
            CameraPositionState cameraState = (CameraPositionState) SharedUtils.rememberKeyedCached(cameraKeys, CameraPositionState.SAVER, cameraStateFactory, impl, 72, 0);
            impl.endGroup(false);
            Object cachedSize = impl.rememberedValue();
            if (cachedSize == obj) {
                // Starts at packed size 0 and is written through the SizeChangeHandler attached to
                // the map's modifier below; it is created once and never reset.
                cachedSize = ComposeStateFactory.newState(new PackedSize(0L));
                impl.updateRememberedValue(cachedSize);
            }
            ScrollStateHolder scrollStateHolder = (ScrollStateHolder) cachedSize;
            long packedSize = ((PackedSize) scrollStateHolder.getValue()).packedSize;
            boolean sizeChanged = impl.changed(list) | impl.changedLong(packedSize);
            Object cachedFlag3 = impl.rememberedValue();
            // This flag goes back to false whenever the point list or the measured size changes.
            if (sizeChanged || cachedFlag3 == obj) {
                cachedFlag3 = ComposeStateFactory.newState(Boolean.FALSE);
                impl.updateRememberedValue(cachedFlag3);
            }
            ScrollStateHolder scrollStateHolder3 = (ScrollStateHolder) cachedFlag3;
            boolean listChanged = impl.changed(list);
            int satelliteBits = i2 & 112;
            // satelliteBits is 32 when changedBoolean reported a new satellite value, so this flag
            // and the next one reset to false when the points or the map type change.
            boolean flag5Changed = listChanged | satelliteBits == 32;
            Object cachedFlag5 = impl.rememberedValue();
            if (flag5Changed || cachedFlag5 == obj) {
                cachedFlag5 = ComposeStateFactory.newState(Boolean.FALSE);
                impl.updateRememberedValue(cachedFlag5);
            }
            ScrollStateHolder scrollStateHolder5 = (ScrollStateHolder) cachedFlag5;
            Object cachedMap = impl.rememberedValue();
            if (cachedMap == obj) {
                // Read back as a GoogleMap for the effect keys; it starts as null and, unlike the
                // flags, is never reset by argument changes.
                cachedMap = ComposeStateFactory.newState(null);
                impl.updateRememberedValue(cachedMap);
            }
            ScrollStateHolder scrollStateHolder6 = (ScrollStateHolder) cachedMap;
            boolean flag7Changed = impl.changed(list) | satelliteBits == 32;
            Object cachedFlag7 = impl.rememberedValue();
            if (flag7Changed || cachedFlag7 == obj) {
                cachedFlag7 = ComposeStateFactory.newState(Boolean.FALSE);
                impl.updateRememberedValue(cachedFlag7);
            }
            ScrollStateHolder scrollStateHolder7 = (ScrollStateHolder) cachedFlag7;
            int size = list.size();
            ModifierCompanion modifier23 = ModifierCompanion.DEFAULT;
            // A route needs at least two points to be drawn
            if (size < 2) {
                // With zero or one point no map is drawn; the effect is keyed on the point list
                // and the satellite flag, and its FailureEffect is re-created only when onFailure
                // changed (slot value 2048).
                impl.startReplaceableGroup(1622962088);
                Boolean satelliteValue = satellite;
                boolean failureChanged = (i2 & 7168) == 2048;
                Object cachedFailureEffect = impl.rememberedValue();
                if (failureChanged || cachedFailureEffect == obj) {
                    cachedFailureEffect = new FailureEffect(onFailure, null, (byte) 1);
                    impl.updateRememberedValue(cachedFailureEffect);
                }
                EffectRunner.launch(list, satelliteValue, (Function2) cachedFailureEffect, impl);
                impl.endGroup(false);
                // This branch ends the restart group itself and returns early, registering the
                // restart with the default modifier.
                scope = impl.endRestartGroup();
                if (scope != null) {
                    restart = new ShareCardMapRestart(trackPath, satellite, content, onFailure, modifier23, changedFlags, (byte) 0);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            impl.startReplaceableGroup(1623306126);
            impl.endGroup(false);
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            // Map options depend on the satellite choice and on the Context, because the style is
            // loaded from the raw resource share_card_map_style.
            boolean optionsChanged = satelliteBits == 32 | impl.changed(context);
            Object cachedOptions = impl.rememberedValue();
            if (optionsChanged || cachedOptions == obj) {
                MapDisplayType mapType = satellite ? MapDisplayType.SATELLITE : MapDisplayType.NORMAL;
                MapStyleOptions styleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.share_card_map_style);
                cachedOptions = new MapDisplayOptions(styleOptions, mapType, 411);
                impl.updateRememberedValue(cachedOptions);
            }
            MapDisplayOptions mapOptions = (MapDisplayOptions) cachedOptions;
            Object cachedUiSettings = impl.rememberedValue();
            if (cachedUiSettings == obj) {
                cachedUiSettings = new MapControlSettings(false, false, false, false, false, 64);
                impl.updateRememberedValue(cachedUiSettings);
            }
            MapControlSettings uiSettings = (MapControlSettings) cachedUiSettings;
            LayoutFractionElement layoutFractionElement = SizeModifiers.fillMaxSize;
            Object cachedSizeHandler = impl.rememberedValue();
            if (cachedSizeHandler == obj) {
                cachedSizeHandler = new SizeChangeHandler(scrollStateHolder, (byte) 11);
                impl.updateRememberedValue(cachedSizeHandler);
            }
            // The map fills its parent, reports size changes into the size state, and draws
            // ShareCardMapContent with the points, the camera, onFailure and every state holder.
            ArraysUtil.showMap(ColorConverter.applyInset(FlowFactory.onSizeChanged(layoutFractionElement, (Function1) cachedSizeHandler), 0.0f), cameraState, null, mapOptions, uiSettings, null, null, null,
                    AppHelpers.composableLambda(-1815200370, new ShareCardMapContent(list, satellite, scrollStateHolder3, cameraState, onFailure, scrollStateHolder5, scrollStateHolder7, scrollStateHolder, scrollStateHolder6), impl), impl, 0,
                    130906);
            Object cachedUseCase = impl.rememberedValue();
            if (cachedUseCase == obj) {
                cachedUseCase = new DetectSatelliteImageryUseCase();
                impl.updateRememberedValue(cachedUseCase);
            }
            DetectSatelliteImageryUseCase detectSatelliteImageryUseCase = (DetectSatelliteImageryUseCase) cachedUseCase;
            Object[] objArr = new Object[4];
            (objArr[0] = (Boolean) scrollStateHolder7.getValue()).getClass();
            objArr[1] = (GoogleMap) scrollStateHolder6.getValue();
            PackedSize currentSize = (PackedSize) scrollStateHolder.getValue();
            // Reading the field fails fast on a missing size
            long currentPackedSize = currentSize.packedSize;
            objArr[2] = currentSize;
            objArr[3] = satellite;
            // The coroutine object is rebuilt when a flag holder, the points, content, onFailure,
            // the satellite choice or the use case changed; the four keys in objArr govern
            // relaunching separately.
            boolean effectChanged = impl.changed(scrollStateHolder7) | impl.changed(scrollStateHolder5) | impl.changedInstance(list) | (i2 & 896) == 256 | (i2 & 7168) == 2048 | satelliteBits == 32
                    | impl.changedInstance(detectSatelliteImageryUseCase);
            Object cachedEffect = impl.rememberedValue();
            if (effectChanged || cachedEffect == obj) {
                DetectSatelliteImageryCoroutine coroutine = new DetectSatelliteImageryCoroutine(satellite, detectSatelliteImageryUseCase, scrollStateHolder6, scrollStateHolder7, scrollStateHolder5, scrollStateHolder, onFailure, list, content, null);
                impl.updateRememberedValue(coroutine);
                cachedEffect = coroutine;
            }
            EffectRunner.launchKeyed(objArr, (Function2) cachedEffect, impl);
            modifier22 = modifier23;
        } else {
            // Nothing tracked changed, so the group is skipped and the caller's modifier is kept
            // for the restart block.
            impl.skipToGroupEnd();
            modifier22 = modifier2;
        }
        scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ShareCardMapRestart(trackPath, satellite, content, onFailure, modifier22, changedFlags, (byte) 1);
        scope.updateBlock = restart;
    }
}
