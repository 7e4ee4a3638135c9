/*
 * Application subclass whose onCreate runs DebugTools.init only when both the static debuggable
 * flag and the installed package's FLAG_DEBUGGABLE bit are set, before the framework's onCreate.
 */
package my.planner;

import debug.DebugTools;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class PlannerApplication extends Application {

    private static boolean debuggable;


    @Override
    public void onCreate() {

        if(debuggable && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            DebugTools.init();
        }

        super.onCreate();
    }

    @Override
    public void onTerminate() {

        super.onTerminate();
    }
}
