package com.pritarel.smarthome.core.commons.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.HashSet;
import java.util.List;

/**
 * Activity 管理栈
 * </p>
 */
public class ActivityStack {
    /**
     * Activity 栈
     * 注意：此处的栈不是堆栈结构，仅仅是保存 Activity 对象的集合
     */
    private static HashSet<Activity> activities = new HashSet<>();


    /**
     * 往 Activity 栈添加 Activity
     */
    public static void push(Activity activity) {
        // Activities are kept in a HashSet, so pushing the same one twice stores it once, and a
        // single remove drops it.
        try {
            activities.add(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从 Activity 栈移除 Activity
     */
    public static void remove(Activity activity) {
        // The set holds strong references, so every pushed Activity must be removed, e.g. in
        // onDestroy, before it can be released.
        activities.remove(activity);
    }

    /**
     * 结束所有 Activity
     * <p/>
     * Notes：一般在应用退出时调用；<br/>
     * 在 {@link Activity#onDestroy()} 内调用，调用{@link #remove(Activity)} 执行防止内存泄露的的移除 Activity 栈操作
     */
    public static void finishAll() {
        try {
            // The order in which activities finish is unspecified, because a HashSet is iterated.
            // Any exception ends the loop silently.
            for (Activity activity : activities) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 获取Activity栈的存储大小
     *
     * @return Activity的数量
     */
    public static int getActivityCount() {
        return null != activities ? activities.size() : 0;
    }

    /**
     * 判断传入的 Activity 是否在当前任务栈的栈顶
     *
     * @param activityClass Activity 类
     * @return true：是；false：不是
     */
    public static boolean isTopActivity(Class activityClass, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested; its top activity's full class name is compared
        // with activityClass.getName().
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
        ComponentName topActivity = runningTaskInfo.topActivity;

        return topActivity.getClassName().equals(activityClass.getName());
    }

}
