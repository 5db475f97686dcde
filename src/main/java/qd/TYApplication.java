/*
 * Handles application-level callbacks for the host SDK: it stores a context, initializes KyzhSdk
 * with an Application, and registers an activity listener with TYRSDK. The only state shared
 * between callbacks is mContext, which the constructor and onAttachBaseContext write and onCreate
 * reads. Most listener callbacks only pass a fixed tag string to TYRL.e. onKeyDown is the
 * exception: it shows a confirmation dialog that can end the process.
 */
package qd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.kyzh.sdk2.init.KyzhSdk;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRABean;
import com.tygrm.sdk.cb.IApplicationCB;
import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.core.TYRSDK;

/*
Application callbacks: initializes the channel SDK and registers the activity listener.
*/
public class TYApplication implements IApplicationCB {

    /**
     * Written by the constructor and again by onAttachBaseContext; read only in onCreate, where it
     * decides which Application goes to KyzhSdk.init.
     */
    private Context mContext;

    public TYApplication(Context context){
        mContext=context;
    }

    @Override
    public void onCreate(Application application) {
        Log.w("tianshu", "init application："+application);
        // The SDK is initialized with the application context of mContext when that exists. It
        // falls back to the Application argument when mContext is null or its application context
        // is null.
        if(mContext!=null){
            Context app = mContext.getApplicationContext();
            if(app!=null){
                KyzhSdk.init((Application) app);
            }else{
                KyzhSdk.init(application);
            }
        }else{
            KyzhSdk.init(application);
        }

        // The listener is registered only after KyzhSdk.init has run. Every callback except
        // onKeyDown only logs; none of them uses its Activity, Intent or Bundle arguments.
        TYRSDK.getInstance().setIActivityListener(new IOtherCB() {
            @Override
            public void onCreate(Activity mainActivity) {
                TYRL.e("application init onCreate");
                Log.w("tianshu", "init onCreate："+mainActivity);
            }

            @Override
            public void onStart(Activity activity) {
                TYRL.e("application init onStart");

            }

            @Override
            public void onResume(Activity activity) {
                TYRL.e("application init onResume");

            }

            @Override
            public void onPause(Activity activity) {
                TYRL.e("application init onPause");

            }

            @Override
            public void onStop(Activity activity) {
                TYRL.e("application init onStop");

            }

            @Override
            public void onDestroy(Activity activity) {
                TYRL.e("application init onDestroy");

            }

            @Override
            public void onRestart(Activity activity) {
                TYRL.e("application init onRestart");

            }

            @Override
            public void onNewIntent(Intent intent, Activity activity) {
                TYRL.e("application init onNewIntent");

            }

            @Override
            public void onBackPressed(Activity activity) {
                TYRL.e("application init onBackPressed");
            }

            // Every keyCode shows the exit dialog, whatever the key, and the method always returns
            // true. iTYRBackCallBack is never invoked here. The dialog title asks whether the user
            // is sure they want to exit.
            @Override
            public boolean onKeyDown(final Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack iTYRBackCallBack) {
                TYRL.e("application init onKeyDown");
                new AlertDialog.Builder(activity).setTitle("确定要退出吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            // On confirm, a launcher home intent is started first so the user
                            // lands on the home screen. The activity is then finished, and
                            // System.exit(0) ends the whole process, so code after this click
                            // never runs. FLAG_ACTIVITY_NEW_TASK starts the home screen as its own
                            // task.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                activity.finish();
                                System.exit(0);
                            }

                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog; the activity keeps running and the
                            // key event is still reported as consumed.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        }).show();

                return true;
            }


            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
                TYRL.e("application init onRequestPermissionsResult");

            }

            @Override
            public void onRestoreInstanceState(Bundle savedInstanceState, Activity activity) {
                TYRL.e("application init onRestoreInstanceState");

            }

            @Override
            public void onSaveInstanceState(Bundle outState, Activity activity) {
                TYRL.e("application init onSaveInstanceState");

            }

            @Override
            public void onAttachedToWindow(Activity activity) {
                TYRL.e("application init onAttachedToWindow");

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
                TYRL.e("application init onActivityResult");

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig, Activity activity) {
                TYRL.e("application init onConfigurationChanged");

            }

            @Override
            public void onGameLogout(TYRABean tyrABean) {
                TYRL.e("application init onGameLogout");

            }
        });
    }

    /**
     * Replaces the context given to the constructor. If this runs before onCreate, initialization
     * uses this context's application context instead.
     */
    @Override
    public void onAttachBaseContext(Context context,Application application) {
        mContext=context;
        TYRL.e("application init onAttachBaseContext");
    }

    /**
     * Application-level configuration changes are only logged; the activity-level
     * onConfigurationChanged in the listener does the same.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration,Application application) {
        TYRL.e("application init onConfigurationChanged");

    }

    @Override
    public void onTerminate(Application application) {
        TYRL.e("application init onTerminate");

    }

}
