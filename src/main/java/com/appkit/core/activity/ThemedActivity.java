/*
 * Base activity that, in onCreate, looks up the application's data and asks the subclass for its
 * own J42Data_Activity. It saves that object into the instance state bundle. Subclasses supply the
 * data object and a tag used in the creation log line.
 */
package com.appkit.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.appkit.common.log.AppLog;
import com.appkit.common.ui.ClickTracker;
import com.symevex.android42.activity.J42Data_Activity;
import com.symevex.android42.application.J42ApplicationMain_DATA;

/**
 * An activity with the app's theme, its data and a toolbar that serves as the action bar.
 */
public abstract class ThemedActivity extends AppCompatActivity {
    /**
     * This helper holds the application data that MenuActivity.enableHints and
     * VersionCheckCallback use; appData is null until onCreate has run.
     */
    public final ActivityHelper activityHelper = new ActivityHelper();
    public ClickTracker clickTracker = ClickTracker.getInstance();
    public Toolbar toolbar;
    public boolean themeInitialized;
    public boolean colorsInitialized;
    public J42Data_Activity activityData;

    public class ActivityHelper {
        /**
         * The helper's back reference to the activity that owns it.
         */
        public ThemedActivity activity = ThemedActivity.this;
        public J42ApplicationMain_DATA appData;
        public int toolbarBindCount;
    }

    /**
     * Makes the given toolbar the support action bar.
     */
    public class ToolbarHost {
        public void setToolbar(Toolbar toolbar) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * This is called once per onCreate, after appData is set, so an implementation may read
     * activityHelper.appData.
     */
    public abstract J42Data_Activity createActivityData();

    public abstract String getAppTag();

    public static void installContentView(ThemedActivity activity, View root) {
        activity.setContentView(root);
    }

    public ToolbarHost getToolbarHost() {
        // Each call returns a new, stateless host that calls setSupportActionBar on this activity.
        return new ToolbarHost();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The order matters: appData must be set before createActivityData and before any use of
        // activityHelper.
        activityHelper.appData = AppDataLocator.get(getApplication());
        activityData = createActivityData();
        AppLog.info(getAppTag() + ": created");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // J42Data_Activity is Externalizable and therefore Serializable; its writeExternal passes
        // the stream to the subclass's app_writeExternal.
        outState.putSerializable("activityData", activityData);
    }
}
