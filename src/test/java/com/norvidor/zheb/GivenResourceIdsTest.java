/*
 * Uses reflection to walk every nested class except styleable in four generated R classes. For
 * each int field it asks the runtime Resources which type name and entry name the id resolves to.
 * The type must equal the nested class name, and the entry name must equal the field name once
 * dots and dashes become underscores. The R class and field are named in each assertion message,
 * so a shifted id points straight at its field.
 */
package com.norvidor.zheb;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The R classes that the first commit holds keep their numbers: each id names, at run time, the resource of that name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GivenResourceIdsTest {
    static final String[] GIVEN = {"com.getui.stp.R", "com.norvidor.base_ui.R", "com.norvidor.libraryrtc.R", "com.norvidor.base_utils.R"};

    @Test
    public void givenIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String given : GIVEN) {
            for (Class<?> type : Class.forName(given).getDeclaredClasses()) {
                // styleable holds attribute indexes and int arrays rather than resource ids, so
                // its ints would not resolve as resources.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getFields()) {
                    if (f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    assertEquals(given + "." + f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                    // Entry names may contain dots and dashes that field names cannot; for example
                    // an entry named a.b-c must match the field a_b_c.
                    assertEquals(given + "." + type.getSimpleName(), f.getName(), res.getResourceEntryName(id).replace('.', '_').replace('-', '_'));
                }
            }
        }
    }
}
