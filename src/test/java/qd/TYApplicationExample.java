/*
 * Runs the whole flow in Robolectric and prints what happens instead of asserting anything. It
 * builds TYApplication on the test Application and runs its attach and create steps. It then takes
 * the activity listener that onCreate registers in TYRSDK and drives an activity through create,
 * start, resume and a back-key press. The printout shows the exit dialog's title and button
 * labels, then the dialog and activity state after the negative button is clicked and the main
 * looper is drained.
 */
package qd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;

import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.core.TYRSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Does the aggregator host's part: starts TYApplication and forwards activity events to its listener. */
@RunWith(RobolectricTestRunner.class)
public class TYApplicationExample {

    @Test
    public void run() {
        // Sends android.util.Log output, including the KyzhSdk and TYRL lines, to the console so
        // the run can be read.
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();
        TYApplication tyApplication = new TYApplication(application);
        // onAttachBaseContext comes before onCreate because the attached context's application
        // context is what onCreate hands to KyzhSdk.init, as TYApplicationTest asserts.
        tyApplication.onAttachBaseContext(application, application);
        tyApplication.onCreate(application);

        // Read only after onCreate, which is what puts the listener into the singleton.
        IOtherCB listener = TYRSDK.getInstance().getIActivityListener();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listener.onCreate(activity);
        listener.onStart(activity);
        listener.onResume(activity);
        // The back callback is null; the listener consumes the key and shows a confirm dialog.
        listener.onKeyDown(activity, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), null);

        // Takes the dialog most recently shown in this Robolectric run, here the exit prompt.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("dialog: " + shadowOf(dialog).getTitle()
                + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs tasks posted by the click before the state is read; the expected printout is a
        // hidden dialog and an activity that is not finishing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after 取消: dialog showing " + dialog.isShowing()
                + ", activity finishing " + activity.isFinishing());
    }
}
