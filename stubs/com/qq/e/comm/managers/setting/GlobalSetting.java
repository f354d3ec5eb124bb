// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

/** Global ad settings; kept so they could be read back, but no ad request uses them. */
public class GlobalSetting {
    private static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();
    private static final Map<String, String> extraUserData = new HashMap<>();
    private static boolean enableCollectAppInstallStatus = true;
    private static int channel;
    private static int personalizedState;

    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        agreeReadPrivacyInfo.clear();
        agreeReadPrivacyInfo.putAll(info);
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo.clear();
        convOptimizeInfo.putAll(info);
    }

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData.clear();
        extraUserData.putAll(data);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static void setChannel(int value) {
        channel = value;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
