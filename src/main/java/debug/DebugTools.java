package debug;

import android.os.StrictMode;

/**
 * Development aids for debuggable builds.
 */
public class DebugTools {

    /**
     * Turns on StrictMode: every thread and VM violation is logged.
     */
    public static void init() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }
}
