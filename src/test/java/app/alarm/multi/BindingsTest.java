/*
 * Checks under Robolectric that each listed binding class can inflate its layout, calling every
 * class's static inflate by reflection with one themed inflater.
 */
package app.alarm.multi;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.CalriLor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * A binding listed here is checked; a class left out is not.
     */
    private static final Class<?>[] BINDINGS = {
            AlarmRepeaterBinding.class, LineBinding.class, ListManagerBinding.class, MediaFragmentBinding.class,
            MultiAlarmBinding.class, PrivacyPolicyBinding.class, QrSetBinding.class, RemotePlayControlsBinding.class,
            RemotePlayFragmentBinding.class, StorageFragmentBinding.class, StreamBinding.class, VideoPlaybackBinding.class};

    /** Each binding inflates its layout, and bind() finds every view it names with its type. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wraps the application in AppTheme so theme attributes that the layouts refer to resolve
        // while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Class<?> binding : BINDINGS) {
            // getMethod throws if a class lacks inflate(LayoutInflater), and an error inside
            // inflate arrives as an InvocationTargetException; either one fails the test, and the
            // class name is the assertion message.
            assertNotNull(binding.getName(), binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
    }
}
