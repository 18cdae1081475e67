/*
 * Walks every layout resource through DataBinderMapperImpl, inflates each one the mapper
 * recognises inside a Robolectric activity, and checks that the binding it gets back is the
 * matching Impl class with its public view fields filled. Faults are gathered into one list
 * instead of failing at the first, so one run reports every broken layout at once. camel turns a
 * resource name into the Impl class name that the check expects.
 */
package com.veltedex.dxl.shstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every layout the mapper knows inflates to its Impl class with each view field set, day-number holders hidden. */
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> faults = new ArrayList<>();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The mapper answers 0 for a tag it does not know, so only layouts whose
            // "layout/<name>_0" tag it maps are counted and checked; a layout without data binding
            // is skipped here.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) continue;
            mapped++;
            try {
                // The FrameLayout is passed only to supply layout params; with attachToRoot false
                // the inflated view is not added to it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null),
                        new FrameLayout(activity), false);
                String impl = camel(name) + "BindingImpl";
                if (binding == null || !binding.getClass().getSimpleName().equals(impl)) {
                    faults.add(name + ": no " + impl);
                    continue;
                }
                // Climbs from the Impl up to ViewDataBinding, so fields declared on the generated
                // base binding class are checked as well as the Impl's own.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers())) continue;
                        if (f.get(binding) == null) faults.add(name + "." + f.getName() + " is null");
                        // the day-number holders ("1,3,5") are for the code, not shown
                        else if (f.getName().matches("week\\dTv") && ((View) f.get(binding)).getVisibility() != View.GONE) {
                            faults.add(name + "." + f.getName() + " shows");
                        }
                    }
                }
            } catch (Exception | LinkageError e) {
                // LinkageError is caught too, so a binding class that fails to load or initialise
                // is reported under its layout name and the loop goes on to the next layout.
                faults.add(name + ": " + e);
            }
        }
        // Pins the number of mapped layouts, so adding or dropping a data-binding layout means
        // changing this count.
        assertEquals(183, mapped);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Example: "view_base_nav_bar" splits into view, base, nav, bar and gives "ViewBaseNavBar". An
     * empty part, as two underscores in a row would give, makes charAt(0) throw.
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
