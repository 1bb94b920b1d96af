/*
 * Checks the app's LayoutBinderMapper under Robolectric, both directly and through
 * DataBindingUtil, which inflates a layout and asks a mapper for its binding. One test walks every
 * R.layout constant by reflection and, for each layout the mapper knows by tag, inflates it and
 * checks the binding class and the root tag. Other tests check which layouts accept a view model
 * as BR.vmObj, the null results and errors for unknown layouts or badly tagged roots, and tag
 * lookup, BR names and dependencies.
 */
package com.syvetra.pandaav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.family.location.FamilyHomeSupervisorConfigTileViewModel;
import com.syvetra.family.location.FamilyHomeSupervisorFencesViewModel;
import com.syvetra.family.location.FamilyHomeSupervisorMainViewModel;
import com.syvetra.family.location.FamilyHomeSupervisorViewModel;
import com.syvetra.family.location.FamilyProfileLocationsViewModel;
import com.syvetra.family.supervisedemergency.SupervisedConfirmEmergencyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {
    private final LayoutBinderMapper mapper = new LayoutBinderMapper();
    /**
     * Layouts are inflated under AppTheme, so theme attributes they use resolve, rather than
     * against the bare application context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Passing a null parent and false inflates a detached root; the result is null for a layout
     * that no mapper binds, as the test below shows for dialog_scroll.
     */
    private ViewDataBinding inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }

    @Test
    public void everyMappedLayoutInflatesToItsOwnBinding() throws Exception {
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            // A tag is built per layout, e.g. field family_home_supervisor gives
            // "layout/family_home_supervisor_0"; the mapper answers 0 for layouts it does not
            // bind, and those are skipped.
            String tag = "layout/" + field.getName() + "_0";
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            // R.layout fields are static, so getInt takes null as the instance.
            assertEquals(field.getInt(null), mapper.getLayoutId(tag));
            ViewDataBinding binding = inflate(field.getInt(null));
            StringBuilder name = new StringBuilder();
            // Each underscore-separated part is capitalised and joined, e.g.
            // family_home_supervisor becomes FamilyHomeSupervisor, so the expected class is
            // FamilyHomeSupervisorBindingImpl.
            for (String part : field.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            assertEquals(tag, binding.getRoot().getTag());
            mapped++;
        }
        // Counts the layouts the mapper binds; adding or removing a bound layout means changing
        // 62.
        assertEquals(62, mapped);
    }

    @Test
    public void theViewModelsLayoutsBindTheirViewModel() {
        Map<Integer, Object> viewModels = new HashMap<>();
        View view = new View(context);
        viewModels.put(R.layout.family_home_supervisor, new FamilyHomeSupervisorViewModel(null, view));
        viewModels.put(R.layout.family_home_supervisor_main, new FamilyHomeSupervisorMainViewModel(null, view));
        viewModels.put(R.layout.family_home_supervisor_config_tile, new FamilyHomeSupervisorConfigTileViewModel(null, view));
        viewModels.put(R.layout.family_home_supervisor_fences, new FamilyHomeSupervisorFencesViewModel(null, view));
        viewModels.put(R.layout.family_profiles_all_locations, new FamilyProfileLocationsViewModel(null, view, "id"));
        viewModels.put(R.layout.family_supervised_confirm_emergency, new SupervisedConfirmEmergencyViewModel(null, view));
        for (Map.Entry<Integer, Object> entry : viewModels.entrySet()) {
            // setVariable returns true only when the layout declares vmObj and takes the value
            // given.
            assertTrue(inflate(entry.getKey()).setVariable(BR.vmObj, entry.getValue()));
        }
        // fragment_vpn has a binding but no vmObj variable, so the same call returns false.
        assertFalse(inflate(R.layout.fragment_vpn).setVariable(BR.vmObj, view));
    }

    @Test
    public void unknownLayoutsGiveNullAndWrongRootsThrow() {
        View untagged = new View(context);
        assertNull(mapper.getDataBinder(null, untagged, R.layout.dialog_scroll));
        // An empty array of roots gives null even for a bound layout such as fragment_vpn.
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.fragment_vpn));
        assertNull(inflate(R.layout.dialog_scroll));
        try {
            mapper.getDataBinder(null, untagged, R.layout.fragment_vpn);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        try {
            mapper.getDataBinder(null, new View[] {untagged}, R.layout.fragment_vpn);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A tag belonging to a different layout fails with an IllegalArgumentException that names
        // the expected layout and the tag it received.
        untagged.setTag("layout/fragment_rss_0");
        try {
            mapper.getDataBinder(null, untagged, R.layout.fragment_vpn);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for fragment_vpn is invalid. Received: layout/fragment_rss_0", e.getMessage());
        }
    }

    @Test
    public void namesAndDependencies() {
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/dialog_scroll_0"));
        assertEquals("vmObj", mapper.convertBrToName(BR.vmObj));
        assertEquals("obj", mapper.convertBrToName(BR.obj));
        // An id that has no BR name gives null rather than throwing.
        assertNull(mapper.convertBrToName(35));
        // The one dependency is the data-binding base adapters mapper.
        assertEquals(1, mapper.collectDependencies().size());
        assertTrue(mapper.collectDependencies().get(0)
                instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
