package com.norvidor.zheb.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each view-binding class (the app's, the face-check library's and the UI library's) inflates its layout, and its
 * bind() finds every view it looks up; each other layout of the app inflates.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void eachViewBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup parent = activity.findViewById(android.R.id.content);
        List<String> failures = new ArrayList<>();
        int found = 0;
        for (Field field : R.layout.class.getFields()) {
            Class<?> binding = bindingOf(field.getName());
            if (binding == null || ViewDataBinding.class.isAssignableFrom(binding)) {
                continue;
            }
            found++;
            try {
                Object bound;
                try {
                    bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, activity.getLayoutInflater(), parent, false);
                } catch (NoSuchMethodException mergeRoot) {
                    // A <merge> layout inflates into the parent that it is handed.
                    bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, activity.getLayoutInflater(), new FrameLayout(activity));
                }
                assertTrue(((ViewBinding) bound).getRoot() != null);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(field.getName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(String.valueOf(found), found > 700);
    }

    /** The layouts that no binding class covers are inflated by the code itself (screens, dialogs, adapters). */
    @Test
    public void eachLayoutThatTheCodeInflatesItselfInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> failures = new ArrayList<>();
        int found = 0;
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.substring(0, file.length() - ".xml".length());
            if (bindingOf(name) != null) {
                continue;
            }
            found++;
            try {
                activity.getLayoutInflater().inflate(R.layout.class.getField(name).getInt(null),
                        new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(String.valueOf(found), found > 80);
    }

    /** The binding class of a layout, in the app's package or in the face-check or UI library's; else null. */
    private static Class<?> bindingOf(String layout) {
        for (String pkg : new String[]{"com.norvidor.zheb", "com.belvodor.lib.facecheck", "com.belvodor.lib.ui"}) {
            try {
                return Class.forName(pkg + ".databinding." + camel(layout) + "Binding");
            } catch (ClassNotFoundException notThere) {
                // the next package
            }
        }
        return null;
    }

    static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
