/*
 * Checks that EventLiveData hands each value to a single observer. Two observers on one resumed
 * owner share one delivery of the first value, and an observer added afterwards gets no replay of
 * it. A second value is again delivered exactly once across all three observers. Only totals are
 * asserted, so which observer receives a value is left open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The email flow's one-time events (change-email state, snackbar messages) reach one observer once. */
@RunWith(RobolectricTestRunner.class)
public class EventLiveDataTest {

    /**
     * The registry is moved to RESUMED in the constructor so observers registered with it are
     * active at once, since LiveData delivers only to owners that are at least STARTED.
     */
    private static final class ResumedOwner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eventIsDeliveredOnceAndNotAgainToALaterObserver() {
        EventLiveData<String> event = new EventLiveData<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<String> late = new ArrayList<>();
        LifecycleOwner owner = new ResumedOwner();
        event.observe(owner, first::add);
        event.observe(owner, second::add);

        event.setValue("Verification email sent");
        event.observe(new ResumedOwner(), late::add);

        assertEquals(1, first.size() + second.size());
        assertEquals(0, late.size());

        event.setValue("again");
        assertEquals(2, first.size() + second.size() + late.size());
    }
}
