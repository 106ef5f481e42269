/*
 * Keeps one static AppTheme for the whole process; its setTheme only sets R.style.AppTheme on the
 * activity it is given and keeps no state of its own.
 */
package com.app.yoursingleradio.activities;

import android.app.Activity;
import android.app.Application;

import com.app.yoursingleradio.R;

/**
 * The application; each activity applies the app's theme through {@link #theme} before it
 * inflates its layout.
 */
public class MyApplication extends Application {

    public static final AppTheme theme = new AppTheme();

    public static class AppTheme {

        public void setTheme(Activity activity) {
            activity.setTheme(R.style.AppTheme);
        }
    }
}
