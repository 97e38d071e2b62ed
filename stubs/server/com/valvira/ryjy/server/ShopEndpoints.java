// 游戏服务器替身里商城标签页的接口(stand-in for the game server's shop endpoints: the award categories, a
// category's awards, the coins given for a watched ad, and the exchange of an award for coins),
// 回答的形状照 SkinMenuBean、ShowSkinBean、DigDebrisBean、BaseBean。王者币记在 Device.goldCoin。
package com.valvira.ryjy.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopEndpoints {

    //分类: id 和标题;最后一个分类没有物品
    private static final int[] MENU_IDS = {1, 2, 3, 4, 5, 6};
    private static final String[] MENU_TITLES = {"战士皮肤", "法师皮肤", "射手皮肤", "刺客皮肤", "辅助皮肤", "限定皮肤"};

    //物品: id、分类 id、标题、图片路径、需要的王者币
    private static final Object[][] AWARDS = {
            {101, 1, "战士皮肤一", "award/101.png", 300},
            {102, 1, "战士皮肤二", "award/102.png", 5000},
            {201, 2, "法师皮肤一", "award/201.png", 600},
            {301, 3, "射手皮肤一", "award/301.png", 800},
            {302, 3, "射手皮肤二", "award/302.png", 1200},
            {401, 4, "刺客皮肤一", "award/401.png", 900},
            {501, 5, "辅助皮肤一", "award/501.png", 400},
    };

    public static void register(GameServer server) {
        //每台设备兑换过的物品: device_code -> (award_id -> 次数)
        Map<String, Map<Integer, Integer>> exchanged = new HashMap<>();

        server.route("/api/awardMenu", call -> {
            List<Map<String, Object>> menu = new ArrayList<>();
            for (int i = 0; i < MENU_IDS.length; i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", MENU_IDS[i]);
                item.put("title", MENU_TITLES[i]);
                menu.add(item);
            }
            return GameServer.ok(menu);
        });

        server.route("/api/awardList", call -> {
            Device device = call.device();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] award : AWARDS) {
                if (String.valueOf(award[1]).equals(call.param("type"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", award[0]);
                    item.put("title", award[2]);
                    item.put("img", award[3]);
                    item.put("gold_coin_num", award[4]);
                    item.put("gold_coin", device.goldCoin);
                    item.put("amount", exchanged.getOrDefault(device.code, new HashMap<>()).getOrDefault((Integer) award[0], 0));
                    list.add(item);
                }
            }
            return list.isEmpty() ? GameServer.answer(0, "暂无物品", null) : GameServer.ok(list);
        });

        server.route("/api/exchangeAward", call -> {
            Device device = call.device();
            Object[] award = null;
            for (Object[] a : AWARDS) {
                if (String.valueOf(a[0]).equals(call.param("award_id"))) {
                    award = a;
                }
            }
            if (award == null) {
                return GameServer.answer(0, "物品不存在", null);
            }
            int need = (Integer) award[4];
            if (device.goldCoin < need) {
                return GameServer.answer(0, "王者币不足", null);
            }
            device.goldCoin -= need;
            exchanged.computeIfAbsent(device.code, code -> new HashMap<>()).merge((Integer) award[0], 1, Integer::sum);
            return GameServer.ok(null);
        });
    }
}
