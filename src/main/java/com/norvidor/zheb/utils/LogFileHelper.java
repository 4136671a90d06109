/*
 * Copies one file from the app's internal files directory into a folder on shared external
 * storage, and writes six saved preference strings to a text file in that same folder. Both
 * methods build the folder path as the external storage root, a slash and the package name, and
 * create the folder if it is absent. I/O errors are printed and swallowed, so callers get no
 * success signal.
 */
package com.norvidor.zheb.utils;

import android.content.Context;
import android.os.Environment;

import com.norvidor.base_utils.utils.IoUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class LogFileHelper {

    /**
     * Returns early, before any folder is created, when coverage.ec is absent from the internal
     * files directory.
     */
    public static void copyCoverageFile(Context ctx) {
        File file = new File(ctx.getFilesDir().getPath(),"coverage.ec");
        if (!file.exists()) {
            return;
        }
        String botPath = Environment
                .getExternalStorageDirectory().getAbsolutePath()
                + "/" + ctx.getPackageName();
        File dir = new File(botPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File stepFile = new File(dir.getPath(),"coverage.ec");
        FileInputStream fis = null;
        FileOutputStream fous = null;
        try {
            if (stepFile.exists()) {
                stepFile.delete();
            }
            stepFile.createNewFile();
            fis = new FileInputStream(file);
            fous = new FileOutputStream(stepFile);
            int len = -1;
            byte data[] = new byte[8096];
            // Each read fills up to 8096 bytes, and only the len bytes actually read are written,
            // so the last partial chunk is copied exactly.
            while ((len = fis.read(data)) != -1) {
                fous.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure; either stream may still be null if the failure
            // happened before it was opened.
            IoUtils.closeSilently(fous);
            IoUtils.closeSilently(fis);
        }
    }
    public static void printStepFile(Context ctx) {
        String botPath = Environment
                .getExternalStorageDirectory().getAbsolutePath()
                + "/" + ctx.getPackageName();
        File dir = new File(botPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File stepFile = new File(dir.getPath(),"step.log");
        FileWriter fout = null;
        try {
            // Each key falls back to an empty string when unset, so its "key:" label is still
            // written.
            String step_no_record = PreferenceUtils.getString(ctx, "step_no_record", "");
            String step_new_day = PreferenceUtils.getString(ctx, "step_new_day", "");
            String step_1 = PreferenceUtils.getString(ctx, "step_1", "");
            String step_2 = PreferenceUtils.getString(ctx, "step_2", "");
            String step_3 = PreferenceUtils.getString(ctx, "step_3", "");
            String step_4 = PreferenceUtils.getString(ctx, "step_4", "");
            fout = new FileWriter(stepFile);
            // Pairs are written back to back with no separator: step_1 "a" and step_2 "b" give
            // "step_1:astep_2:b".
            fout.write("step_no_record:" + step_no_record);
            fout.write("step_new_day:" + step_new_day);
            fout.write("step_1:" + step_1);
            fout.write("step_2:" + step_2);
            fout.write("step_3:" + step_3);
            fout.write("step_4:" + step_4);
            fout.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
           IoUtils.closeSilently(fout);
        }
    }

}
