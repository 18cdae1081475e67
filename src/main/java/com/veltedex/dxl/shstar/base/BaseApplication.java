/*
 * Sets up shared services at process start, tracks whether any screen is started, and resets the
 * session on demand. A lifecycle callback counts started screens to keep the foreground flag.
 */
package com.veltedex.dxl.shstar.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.veltedex.del.map.MapManagerFactory;
import com.veltedex.dxl.shstar.data.LoginData;
import com.veltedex.dxl.shstar.net.Api;
import com.veltedex.dxl.shstar.net.HttpManager;
import com.veltedex.dxl.shstar.page.login.LoginPageActivity;
import com.veltedex.dxl.shstar.utils.SharePreUtils;

/**
 * The application: opens the stored login state and the HTTP client at start; init() runs what
 * waits for the privacy consent; toLogin() ends the session.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs; instance() returns it as is.
     */
    private static BaseApplication instance;

    /** Whether one of the app's screens is started; BaseActivity reads it after a screen stops. */
    private boolean foreground;
    /**
     * Started minus stopped screens; foreground follows its moves between zero and one.
     */
    private int startedActivities;

    public static BaseApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharePreUtils.Companion.getInstance().initSpref(this);
        LoginData.INSTANCE.setupDataFromSharef();
        Api.getUrl();
        HttpManager.INSTANCE.build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Only the start that lifts the count from 0 to 1 sets the flag: with A and B
                // started the count is 2, and stopping A leaves 1 and the flag true.
                if (startedActivities++ == 0) foreground = true;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement, so the flag clears on the stop that brings the count to 0.
                if (--startedActivities == 0) foreground = false;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Set-up that may only run once the user accepted the privacy agreement: the map SDK. */
    public void init() {
        MapManagerFactory.Companion.initMapSDK(this, false);
    }

    /** Clears the login state and opens the login screen as a new task. */
    public void toLogin() {
        LoginData.INSTANCE.cleanData();
        // The HTTP client's token is emptied along with the stored login data.
        HttpManager.INSTANCE.setToken("");
        Intent intent = new Intent(this, LoginPageActivity.class);
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
        // finishes the screens already in the task, so Back does not return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        // A value set here lasts until the next start or stop that crosses zero.
        this.foreground = foreground;
    }
}
