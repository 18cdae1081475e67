/*
 * Checks that compiled resources and generated bindings agree. The nav bar layout inflates, its id
 * looked up by name equals the R constant, and a binding built over the inflated root points at
 * the very views that findViewById returns.
 */
package com.veltedex.dxl.shstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void navBarInflatesWithTheIdsOfRJava() {
        View root = LayoutInflater.from(context).inflate(R.layout.view_base_nav_bar, null);
        assertEquals(R.layout.view_base_nav_bar,
                context.getResources().getIdentifier("view_base_nav_bar", "layout", context.getPackageName()));
        TextView title = root.findViewById(R.id.nav_title_tv);
        // Built straight over the already inflated root with a null first argument; assertSame
        // then proves its fields are those same view objects.
        ViewBaseNavBarBindingImpl binding = new ViewBaseNavBarBindingImpl(null, root);
        assertSame(title, binding.navTitleTv);
        assertSame(root.findViewById(R.id.nav_back_btn), binding.navBackBtn);
        assertSame(root, binding.mNavBarView);
        assertEquals("手表守护", context.getString(R.string.app_name));
    }
}
