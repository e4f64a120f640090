/*
 * Each call hands in the Activity that is passing it on; in CaohuaSdkImplTest the calls driven
 * through RecordingCallback.runLifecycle must reach the SDK in the order of its LIFECYCLE list.
 */
package cn.draritro.gamesdk.base.inter;

import android.app.Activity;
import android.content.Intent;

/**
 * The game's Activity forwards its lifecycle calls here.
 */
public interface IActivityCycle {
    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);
}
