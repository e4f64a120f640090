package cn.draritro.gamesdk.base.inter;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;

/**
 * The common SDK interface that every channel adapter implements. The game calls init first and
 * hears the results through the ImplCallback it hands in.
 */
public interface CommonInterface {
    /**
     * Call this before anything else: every later result arrives on the callback passed in here.
     */
    void init(Activity activity, KKKGameInitInfo gameData, ImplCallback callback);

    /**
     * Returns nothing; the outcome comes back through the init callback.
     */
    void login(Activity activity, SdkLoginInfo loginData);

    void reLogin(Activity activity, SdkLoginInfo loginData);

    void charge(Activity activity, KKKGameChargeInfo chargeInfo);

    boolean showExitView(Activity activity);

    /**
     * Check this before showExitView: it is false when the channel has no exit support.
     */
    boolean hasExitView();

    boolean getAdult(Activity activity);

    void setDebug(boolean isDebug);

    boolean showPersonView(Activity activity);

    void controlFlow(Activity activity, boolean isOpen);

    void roleLogin(Activity activity, KKKGameRoleData roleData);

    void roleCreate(Activity activity, KKKGameRoleData roleData);

    void roleLevelUpdate(Activity activity, KKKGameRoleData roleData);

    String getUserId();

    String getChannelVersion();

    String getChannelName();
}
