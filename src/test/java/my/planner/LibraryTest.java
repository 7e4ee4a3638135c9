/*
 * Checks several library pieces the app relies on, one per test. It covers the completion source's
 * threading and one-time completion, and the shadow painter's alpha falloff drawn into a
 * native-graphics bitmap. It also covers the SQL builder with stored values that contain quotes,
 * the debug switch in the application's startup, and the error reporter's log output. Reflection
 * reaches members the tests cannot call directly: a private static flag of the application and the
 * setResult method of a completed task.
 */
package my.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import app.attrs.ErrorReporter;
import app.db.SqlQueryBuilder;
import dates.DateRange;
import my.planner.model.Category;
import my.planner.model.Task;
import my.planner.model.WorkHour;
import shadow.ShadowPainter;
import tasks.DuplicateCompletionException;
import tasks.TaskCompletionSource;
import tasks.TaskRuntimeException;
import tasks.Tasks;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTestSupport {

    @Test
    public void completionRunsEachListenerOnceOnTheMainThread() throws Exception {
        final List<String> calls = new ArrayList<String>();
        final TaskCompletionSource source = new TaskCompletionSource();
        // The listener is registered before completion, so it is the one that must fire when the
        // worker thread sets the result.
        source.getTask().addOnCompleteListener(t -> calls.add("before " + t.getResult() + " " + onMain()));
        Thread worker = new Thread(() -> source.setResult("ok"));
        worker.start();
        worker.join();
        // After the worker has finished, the listener still has not run: completion does not call
        // it on the completing thread.
        assertEquals(0, calls.size());
        idle();
        // A listener added to an already completed task is not run at once either; the count stays
        // 1 until the next idle.
        source.getTask().addOnCompleteListener(t -> calls.add("after " + t.getResult() + " " + onMain()));
        assertEquals(1, calls.size());
        idle();
        // Both entries show the result "ok" and true for onMain, so both listeners ran on the main
        // looper.
        assertEquals("[before ok true, after ok true]", calls.toString());
        // Once a task is complete, further setResult and setException calls return false.
        assertTrue(!source.setResult("again") && !source.setException(new Exception()));

        Exception cause = new Exception("broken");
        tasks.Task failed = Tasks.forException(cause);
        // getResult on a failed task throws TaskRuntimeException that wraps the very same cause
        // object.
        assertSame(cause, assertThrows(TaskRuntimeException.class, failed::getResult).getCause());
        // Completing an already completed task throws DuplicateCompletionException whose message
        // names the existing outcome: "failure" for the failed task, "result 7" for the one made
        // with 7.
        assertEquals("Complete with: failure", assertThrows(DuplicateCompletionException.class,
                () -> complete(failed, "x")).getMessage());
        assertEquals("Complete with: result 7", assertThrows(DuplicateCompletionException.class,
                () -> complete(Tasks.forResult(7), 8)).getMessage());
    }

    /**
     * Alphas 68 at the object's edge, 20 halfway, 0 at the shadow's outer edge. The linear shadow
     * of a 100-pixel edge at y 100 covers y 0..100; the arc's quarter ring runs from radius 50
     * (clipped inside) to 100 around the pixel centre (100, 100).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shadowsAreDrawnInTheColourAtThreeAlphas() {
        // Drawn in blue so that the colour channels can be checked apart from the alpha values.
        ShadowPainter painter = new ShadowPainter(Color.BLUE);
        Bitmap bitmap = Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The rectangle has zero height (top and bottom both 100) and spans x 0..10; sampling at x
        // 5 stays inside that width.
        painter.drawLinearShadow(canvas, new Matrix(), new RectF(0, 100, 10, 100), 100);
        assertAlpha(bitmap, 5, 99, 68);
        // The mask 0xffff00 keeps the red and green bytes, so zero means both are empty.
        assertEquals(0, bitmap.getPixel(5, 99) & 0xffff00);  // blue, no red or green
        assertTrue(Color.blue(bitmap.getPixel(5, 99)) > 240);
        assertAlpha(bitmap, 5, 50, 20);
        assertAlpha(bitmap, 5, 0, 0);
        // Row 100 lies on the far side of the edge, so the linear shadow puts nothing there.
        assertAlpha(bitmap, 5, 100, 0);

        bitmap.eraseColor(Color.TRANSPARENT);
        // The oval's centre 100.5 is the centre of pixel 100, so the offsets below are measured
        // from that pixel; the 0 to 90 degree sweep covers the quadrant where both offsets are
        // positive.
        painter.drawArcShadow(canvas, new Matrix(), new RectF(50.5f, 50.5f, 150.5f, 150.5f), 50, 0, 90);
        // sqrt(30² + 41²) = sqrt(2581) ≈ 50.8, just outside the clipped inner radius of 50.
        assertAlpha(bitmap, 100 + 30, 100 + 41, 68);  // radius 50.8
        assertAlpha(bitmap, 100 + 45, 100 + 60, 20);  // radius 75
        assertAlpha(bitmap, 100 + 24, 100 + 32, 0);   // radius 40, inside the arc
        assertAlpha(bitmap, 100 + 66, 100 + 88, 0);   // radius 110
        // Same 75 radius as the second sample but with both offsets negative, so it lies outside
        // the sweep.
        assertAlpha(bitmap, 100 - 45, 100 - 60, 0);   // radius 75, outside the sweep
    }

    @Test
    public void daoQueriesBindValuesAsParameters() {
        // The condition is built with the literal "?" placeholder, so the value is never written
        // into the SQL text.
        assertEquals("SELECT * FROM tasks WHERE _id = ?", new SqlQueryBuilder().select().from()
                .appendRaw("tasks").where().appendCondition("_id", "=", "?").build());
        // Names with a single quote must come back unchanged from the database.
        Category category = new Category("O'Brien");
        manager().addCategory(category);
        Task task = storeTask("Don't stop", null, category, 60);
        task.addHours(new WorkHour(task.getId(), new DateRange(), 15));
        manager().updateTask(task);
        manager().reset();

        Task read = manager().getTask(task.getId());
        assertEquals("Don't stop", read.getName());
        assertEquals(category, read.getCategory());
        // Done equals the minutes of the single hour that was stored.
        assertEquals(15, read.getDone());

        // A null category must be stored and read back as null.
        read.setCategory(null);
        manager().updateTask(read);
        manager().reset();
        assertNull(manager().getTask(task.getId()).getCategory());
    }

    @Test
    public void debugToolsStartOnlyBehindBothFlags() throws Exception {
        PlannerApplication app = (PlannerApplication) RuntimeEnvironment.getApplication();
        // The flag is a private static field, so it is set through reflection; set(null, ...)
        // works because the field is static.
        Field debuggable = PlannerApplication.class.getDeclaredField("debuggable");
        debuggable.setAccessible(true);
        String lax = StrictMode.ThreadPolicy.LAX.toString();
        try {
            // Only the manifest's debuggable flag is set here, and the thread policy must stay
            // lax.
            app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            app.onCreate();
            assertEquals(lax, StrictMode.getThreadPolicy().toString());
            // Now only the static flag is set, with the manifest flag cleared; the policy must
            // still stay lax.
            debuggable.set(null, true);
            app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            app.onCreate();
            assertEquals(lax, StrictMode.getThreadPolicy().toString());
            // Only with both flags set does onCreate change the thread policy.
            app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            app.onCreate();
            assertNotEquals(lax, StrictMode.getThreadPolicy().toString());
        } finally {
            // Restores the flag and both StrictMode policies, so later tests in the same process
            // start from the lax state.
            debuggable.set(null, false);
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
    }

    @Test
    public void errorReporterWritesReportsAndLinesToLogcat() {
        Exception failure = new IllegalStateException("disk full");
        // report puts one ERROR entry under the "Planner" tag with the given text and the same
        // throwable object; log adds a second entry with its text.
        ErrorReporter.getInstance().report(RuntimeEnvironment.getApplication(), "export", true, failure);
        ErrorReporter.getInstance().log("imported 3 tasks");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Planner");
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("export", logs.get(0).msg);
        assertSame(failure, logs.get(0).throwable);
        assertEquals("imported 3 tasks", logs.get(1).msg);
    }

    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Completes again through the task's own setResult (TaskImpl is package-private). */
    private static void complete(tasks.Task task, Object result) throws Throwable {
        // getMethod finds the public setResult on the runtime class; setAccessible is still needed
        // because that class is package-private, and a reflective call from another package would
        // otherwise be refused.
        Method setResult = task.getClass().getMethod("setResult", Object.class);
        setResult.setAccessible(true);
        try {
            setResult.invoke(task, result);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so that assertThrows sees the
            // DuplicateCompletionException itself.
            throw e.getCause();
        }
    }

    private static void assertAlpha(Bitmap bitmap, int x, int y, int alpha) {
        int actual = Color.alpha(bitmap.getPixel(x, y));
        // Allows 3 either way for rounding in the drawn gradient; the message gives the position
        // and the actual alpha when it fails.
        assertTrue("alpha at " + x + "," + y + ": " + actual, Math.abs(actual - alpha) <= 3);
    }
}
