/*
 * Stores the application context in a static field, then, only when running in the app's main
 * process, sets up logging, analytics, push, the server client, share app ids and ad credentials.
 * onCreate assigns appContext before the process check, so every process gets the field but only
 * the main one runs SDK setup. The main process is found by matching this pid's running-process
 * name against the application_process string resource.
 */
package com.elrara.apps.babyeat;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.elrara.apps.babyeat.config.AdConfig;
import com.elrara.apps.babyeat.config.ServerConfig;
import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.libs.analytics.Analytics;
import com.elrara.libs.push.PushManager;
import com.elrara.libs.server.ServerClient;
import com.elrara.libs.share.platform.ShareConfig;
import com.thirdparty.sdk.SdkConfig;
import com.utilkit.android.base.util.DeviceUtils;
import com.utilkit.android.base.util.Logger;

import java.util.List;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs; assigned in every process of the app, including ones that skip SDK
     * setup.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        initIfMainProcess();
    }

    /**
     * Initializes the SDKs only when running in the main process.
     */
    private void initIfMainProcess() {
        boolean main = false;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // Stops at the first entry whose pid matches this process, whether or not the name
        // matches, so main stays false when the names differ.
        for (int i = 0; i < processInfos.size(); i++) {
            ActivityManager.RunningAppProcessInfo info = processInfos.get(i);
            if (info.pid == android.os.Process.myPid()) {
                // The process counts as main only if its name equals the application_process
                // string resource, the package name.
                if (info.processName.equals(getApplicationContext().getString(R.string.application_process))) {
                    main = true;
                }
                break;
            }
        }
        if (main) {
            initSdks();
        }
    }

    /**
     * Logger.setDebug runs before the device-info Logger.log call below, and ad setup comes last,
     * after the share ids are set.
     */
    private void initSdks() {
        SdkConfig.setDebugMode(false);
        Logger.setDebug(AdConfig.DEBUG);
        Analytics.init(getApplicationContext(), AdConfig.DEBUG);
        Logger.log("Application", DeviceUtils.getDeviceInfo(this));
        PushManager.init(getApplicationContext(), MainActivity.class, R.drawable.push_app_icon);
        ServerClient.init(AdConfig.APP_KEY, ServerConfig.baseUrl, "1037");
        ShareConfig.setAppIds(getApplicationContext().getString(R.string.qq_app_id),
                getApplicationContext().getString(R.string.weixin_app_id));
        initAds();
    }

    /**
     * Registers app id, secret and position ids with DspAdConfigCenter for the Dt and Gdt ad
     * sources.
     */
    private void initAds() {
        DspAdConfigCenter.setupDt("YOUR_DT_APP_ID", "YOUR_DT_APP_SECRET");
        DspAdConfigCenter.setupGdt("YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID_1", "YOUR_GDT_POS_ID_2");
    }
}
