/*
 * Checks TYApplication under Robolectric: which Application it passes to the channel SDK's init,
 * the exit prompt its activity listener shows on a key press, what each button does, and the log
 * lines of its other callbacks. Results are read back from ShadowLog entries written by the
 * KyzhSdk and TYRL loggers and from the shadows of the latest dialog and the activity. The
 * listener is always fetched from the TYRSDK singleton after an onCreate call, since onCreate is
 * what installs it there.
 */
package qd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;

import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.core.TYRSDK;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TYApplicationTest {

    /**
     * The Robolectric Application for the current test, passed as onCreate's argument in every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs only onCreate, never onAttachBaseContext, on a TYApplication built from the given
     * context, then returns the listener that call put into TYRSDK.
     */
    private IOtherCB start(Context context) {
        new TYApplication(context).onCreate(app);
        return TYRSDK.getInstance().getIActivityListener();
    }

    /**
     * Matches with equals, so an entry that only starts with the message, or has extra text, does
     * not count.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void onCreateInitialisesKyzhWithStoredContextsApplicationElseTheOneGiven() {
        // Clears any earlier listener so the later assertNotNull proves this onCreate set one.
        TYRSDK.getInstance().setIActivityListener(null);
        final Application other = new Application();
        TYApplication tyApplication = new TYApplication(app);
        // The attached context reports a separate Application, so the log shows which of the two
        // reached init.
        tyApplication.onAttachBaseContext(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return other;
            }
        }, app);
        tyApplication.onCreate(app);
        // Finding "init " + other and not "init " + app proves init took the attached context's
        // application rather than onCreate's argument.
        assertTrue(logged("KyzhSdk", "init " + other));
        assertFalse(logged("KyzhSdk", "init " + app));
        assertNotNull(TYRSDK.getInstance().getIActivityListener());

        // With a null context and no attach call, init falls back to onCreate's argument.
        start(null);
        assertTrue(logged("KyzhSdk", "init " + app));
    }

    /**
     * Asserts the listener consumes the key and that the latest dialog is showing with the exit
     * title and the 确定 and 取消 buttons, then returns it for a click.
     */
    private AlertDialog pressKey(IOtherCB listener, Activity activity, int keyCode) {
        assertTrue(listener.onKeyDown(activity, keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode), null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出吗?", shadowOf(dialog).getTitle().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        return dialog;
    }

    @Test
    public void anyKeyAsksBeforeExitAndCancelKeepsTheGameRunning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Volume-down rather than back shows that the prompt does not depend on which key is
        // pressed.
        AlertDialog dialog = pressKey(start(app), activity, KeyEvent.KEYCODE_VOLUME_DOWN);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // No next started activity means cancelling did not launch the home screen.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmGoesHomeFinishesAndExitsWithZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = pressKey(start(app), activity, KeyEvent.KEYCODE_BACK);
        // -1 is a sentinel, so if System.exit is never reached the check for 0 fails.
        final int[] status = {-1};
        // Lets every other permission through, while checkExit records the status and throws so
        // the test JVM does not stop.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int exitStatus) {
                status[0] = exitStatus;
                throw new SecurityException("exit");
            }
        });
        try {
            // The idle call runs any work the click posted; the SecurityException from the exit
            // call is expected and swallowed.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally so the manager cannot outlive this test, even on an unexpected
            // exception.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // assertEquals on getFlags means the home intent must carry exactly NEW_TASK; any extra
        // flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void otherCallbacksWriteTheirLogLine() {
        TYApplication tyApplication = new TYApplication(app);
        tyApplication.onCreate(app);
        IOtherCB listener = TYRSDK.getInstance().getIActivityListener();
        // Built without setup(), so no lifecycle step runs before the listener's onResume.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        listener.onResume(activity);
        listener.onGameLogout(null);
        tyApplication.onConfigurationChanged(new Configuration(), app);
        tyApplication.onTerminate(app);
        // Each callback must log "application init " plus its name under TYRL; the name is the
        // assert message, so a failure names the callback.
        for (String name : new String[] {"onResume", "onGameLogout", "onConfigurationChanged", "onTerminate"}) {
            assertTrue(name, logged("TYRL", "application init " + name));
        }
    }
}
