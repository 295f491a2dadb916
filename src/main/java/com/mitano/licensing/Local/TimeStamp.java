package com.mitano.licensing.Local;

import android.content.Context;

import com.mitano.licensing.License;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.BufferedReader;

/**
 * Keeps the time of the first start (milliseconds since the epoch, as text) in a file of the
 * app's files folder. The file is written once; later starts keep it.
 */
public class TimeStamp {

    public static void saveStartTimeStamp(Context context, String fileName) throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        if (file.exists()) {
            return;
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(String.valueOf(System.currentTimeMillis()).getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * Reads the first start time back, through License.appContext. With no readable time stamp
     * it returns 0, so the trial counts as over.
     */
    public static long getStartTimeStamp(String fileName) {
        File file = new File(License.appContext.getFilesDir(), fileName);
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                return Long.parseLong(in.readLine().trim());
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
