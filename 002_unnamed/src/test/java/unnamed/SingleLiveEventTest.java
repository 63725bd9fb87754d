/*
 * Checks that SingleLiveEvent delivers a value to the observer present when it is set but not to
 * one added afterwards, whereas plain LiveData would replay its last value to that newcomer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * RESUMED from construction, so observers added with it are active and setValue reaches them
     * at once.
     */
    private static final class ResumedOwner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void aValueIsDeliveredOnceAndNotAgainToAnObserverAddedLater() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        ResumedOwner owner = new ResumedOwner();
        List<Object> first = new ArrayList<>();
        List<Object> later = new ArrayList<>();

        event.observe(owner, first::add);
        event.setValue("error");
        // Added after setValue; the empty list below shows the value was not handed out again.
        event.observe(owner, later::add);

        assertEquals(List.of("error"), first);
        assertEquals(List.of(), later);
    }
}
