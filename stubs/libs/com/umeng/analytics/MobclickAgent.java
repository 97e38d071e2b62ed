// Stands in for MobclickAgent of Umeng analytics (友盟统计).
// A plain stand-in that lets the app run: there is no statistics backend, so the calls do nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onProfileSignOff() {
    }
}
