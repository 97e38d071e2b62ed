// Stands in for GameReportHelper of ByteDance's embedapplog (巨量引擎 conversion reporting).
// A plain stand-in that lets the app run: there is no reporting backend, so the events are dropped.
package com.bytedance.embedapplog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventPurchase(String type, String name, String id, int num,
                                       String channel, String currency, boolean isSuccess, int amount) {
    }
}
