package com.norvidor.zheb.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * DataBindingUtil, through the app's mapper, inflates each data-binding layout into its generated Impl class.
 * Runs under the manifest's application, which starts what the layouts' fragments need.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void eachDataBindingLayoutInflatesIntoItsImpl() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup parent = activity.findViewById(android.R.id.content);
        int found = 0;
        for (Field field : R.layout.class.getFields()) {
            Class<?> impl;
            try {
                impl = Class.forName("com.norvidor.zheb.databinding." + ViewBindingLayoutsTest.camel(field.getName()) + "BindingImpl");
            } catch (ClassNotFoundException notDataBinding) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), field.getInt(null), parent, false);
            assertSame(field.getName(), impl, binding.getClass());
            found++;
        }
        assertEquals(22, found);
    }
}
