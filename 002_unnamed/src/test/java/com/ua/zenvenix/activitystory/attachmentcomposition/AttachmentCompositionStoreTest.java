/*
 * Saves two compositions under one workout reference through AttachmentCompositionStore, then
 * fetches for that reference and for one never saved, with a stub network standing in for the web
 * API. The stub records each create call in the shared posted list and throws on every other call,
 * so the test fails if the store fetches, saves, patches or deletes remotely along this path. The
 * assertions show that only the latest save is posted and that a reference with nothing saved
 * posts nothing.
 */
package com.ua.zenvenix.activitystory.attachmentcomposition;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityStoryObserver;

/**
 * A workout's photo composition: saved on the device when the workout is recorded, posted to the
 * web API once the workout is uploaded; a new save for the workout replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AttachmentCompositionStoreTest {

    private final List<AttachmentComposition> posted = new ArrayList<>();

    @Test
    public void theLastSavedCompositionIsPostedWithItsLayers() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        AttachmentCompositionStore store = new AttachmentCompositionStore(null, null, null, new Network(), null);
        store.saveComposition(context, composition(AttachmentCompositionLayer.LayerValue.DURATION), "ref-1");
        // The second save for ref-1 replaces the first, so the DURATION layer is never posted.
        store.saveComposition(context, composition(AttachmentCompositionLayer.LayerValue.DISTANCE, AttachmentCompositionLayer.LayerValue.MAP), "ref-1");

        store.fetchComposition(context, "ref-1", "9");
        // Nothing was saved for ref-2, so this fetch posts nothing and the count stays at one.
        store.fetchComposition(context, "ref-2", "10");

        assertEquals(1, posted.size());
        assertEquals(1, posted.get(0).getLayers().size());
        AttachmentCompositionLayer layer = (AttachmentCompositionLayer) posted.get(0).getLayers().get(0);
        assertEquals(Arrays.asList(AttachmentCompositionLayer.LayerValue.DISTANCE, AttachmentCompositionLayer.LayerValue.MAP), layer.getValues());
    }

    /**
     * Builds a composition with one layout layer holding the given values; they are copied into a
     * new ArrayList, so the layer's list is not the fixed-size view from Arrays.asList.
     */
    private static AttachmentComposition composition(AttachmentCompositionLayer.LayerValue... values) {
        AttachmentCompositionLayer layer = new AttachmentCompositionLayer();
        layer.setType(AttachmentCompositionLayer.LayerType.LAYOUT);
        layer.setKey(AttachmentCompositionLayer.LayerKey.STATS_3_SOUTH_LOGO_NORTHEAST);
        layer.setValues(new ArrayList<>(Arrays.asList(values)));
        AttachmentComposition composition = new AttachmentComposition();
        composition.layers.add(layer);
        return composition;
    }

    /**
     * The web API's end: keeps what is posted.
     */
    private class Network implements ActivityStoryObserver<AttachmentComposition> {
        @Override
        public AttachmentComposition create(AttachmentComposition entity) {
            posted.add(entity);
            return entity;
        }

        @Override
        public AttachmentComposition fetch(Reference reference) {
            // Any remote call other than create throws, so the test fails if the store takes that
            // route.
            throw new UnsupportedOperationException();
        }

        @Override
        public EntityList<AttachmentComposition> fetchPage(EntityListRef entityListRef) {
            throw new UnsupportedOperationException();
        }

        @Override
        public AttachmentComposition save(AttachmentComposition entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public AttachmentComposition patch(Reference reference, AttachmentComposition entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void delete(Reference reference) {
            throw new UnsupportedOperationException();
        }
    }
}
