// 游戏服务器替身里王者币标签页和抽奖页的接口(stand-in for the game server's coin endpoints: help banner, ad
// banners, coin balance, dig, sign-in, invitation code, lucky draw, and the file a download banner links to),回答的形状照 DigTreasureFragment、SweeptakeActivity 读的 bean。
// 王者币记在 Device.goldCoin。
package com.valvira.ryjy.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CoinEndpoints {

    public static final int DIG_COINS = 100;
    public static final int SIGN_COINS = 200;
    private static final int SPINS = 3;
    //下载类横幅(ad_type 1 的图片、4)链接的安装包
    private static final String AD_APK_PATH = "/files/ad.apk";
    //抽奖盘的八个格子和各自的王者币
    static final String[] CELLS = {"王者币1000", "王者币2000", "王者币5000", "王者币10000", "大量王者币", "少量王者币", "微量王者币", "谢谢参与"};
    static final int[] CELL_COINS = {1000, 2000, 5000, 10000, 800, 200, 50, 0};

    /**
     * 一台设备的王者币页状态,测试可以直接改它的字段。
     */
    public static class State {
        //每个 ad_location 的横幅,第一次请求时按 banners(location) 建好
        public final Map<Integer, List<Map<String, Object>>> banners = new HashMap<>();
        private LocalDate signDay;
        public int spins = SPINS;
        //下一次抽奖停在哪一格(0-7)
        public int chosen;
    }

    /**
     * 这个服务器上一台设备的状态,第一次用到时创建。
     */
    public static State state(GameServer server, String deviceCode) {
        return server.state(State.class, deviceCode, State::new);
    }

    public static void register(GameServer server) {
        Random random = new Random();
        byte[] apk = ("这是一个广告应用的安装包(测试用,没有签名)\n").repeat(2000).getBytes(StandardCharsets.UTF_8);

        server.route(AD_APK_PATH, call -> apk);

        //cate 3 是王者币页的加QQ群横幅, texts 是群的 key
        server.route("/api/getHelpText", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("img", "help/" + call.param("cate") + ".png");
            data.put("texts", "group" + call.param("cate"));
            data.put("status", 1);
            return GameServer.ok(data);
        });

        server.route("/api/getAdText", call -> {
            int location = Integer.parseInt(call.param("ad_location"));
            return GameServer.ok(state(server, call.param("device_code")).banners.computeIfAbsent(location, CoinEndpoints::banners));
        });

        server.route("/api/getUserGoldCoinNum", call -> coins(call.device().goldCoin));

        server.route("/api/getGoldCoin", call -> {
            call.device().goldCoin += DIG_COINS;
            return coins(DIG_COINS);
        });

        server.route("/api/userSignIn", call -> {
            State state = state(server, call.param("device_code"));
            if (LocalDate.now().equals(state.signDay)) {
                return GameServer.answer(0, "今天已经签到过了", null);
            }
            state.signDay = LocalDate.now();
            call.device().goldCoin += SIGN_COINS;
            EventEndpoints.signedIn(server, call.param("device_code"));
            Map<String, Object> answer = coins(SIGN_COINS);
            answer.put("message", "签到成功");
            return answer;
        });

        server.route("/api/addInviteCode", call -> {
            Device device = call.device();
            if (device.inviteUserId != 0) {
                return GameServer.answer(0, "您已经填写过邀请码", null);
            }
            Device inviter = server.byInviteCode(call.param("invite_code"));
            if (inviter == null || inviter == device) {
                return GameServer.answer(0, "邀请码无效", null);
            }
            device.inviteUserId = inviter.userId;
            return GameServer.answer(1, "邀请码填写成功", null);
        });

        server.route("/api/getTurnTables", call -> {
            State state = state(server, call.param("device_code"));
            List<Map<String, Object>> table = new ArrayList<>();
            for (int i = 0; i < CELLS.length; i++) {
                Map<String, Object> cell = new LinkedHashMap<>();
                cell.put("name", CELLS[i]);
                cell.put("select", i == state.chosen ? 1 : 0);
                table.add(cell);
            }
            Map<String, Object> turnTables = new LinkedHashMap<>();
            turnTables.put("user_lave_num", state.spins);
            turnTables.put("table", table);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("turnTables", turnTables);
            return GameServer.ok(data);
        });

        //抽一次: 少一次机会,得到选中格子的王者币,再选出下一次的格子
        server.route("/api/getTurnTablesSelect", call -> {
            State state = state(server, call.param("device_code"));
            if (state.spins <= 0) {
                return GameServer.answer(0, "今日抽奖次数已用完", null);
            }
            state.spins--;
            int gold = CELL_COINS[state.chosen];
            call.device().goldCoin += gold;
            state.chosen = random.nextInt(CELLS.length);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("prizes", coins(gold).get("data"));
            return GameServer.ok(data);
        });

    }

    private static Map<String, Object> coins(int gold) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gold_coin", gold);
        return GameServer.ok(data);
    }

    /**
     * 一个广告位的三条横幅: ad_type 1 图片页、2 网页、4 下载;测试可以改成别的类型(3、5 也是网页)。
     * ad_type 1 的大图和 4 链接到安装包, 2、3、5 链接到网页。
     */
    public static List<Map<String, Object>> banners(int location) {
        int[] types = {1, 2, 4};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("title", "广告" + location + "-" + (i + 1));
            banner.put("img", "ad/" + location + "-" + (i + 1) + ".png");
            banner.put("img2", "ad/" + location + "-" + (i + 1) + "-big.png");
            boolean download = types[i] == 1 || types[i] == 4;
            banner.put("links", download ? "https://cdn.example" + AD_APK_PATH : "https://cdn.example/ad/" + location + "-" + (i + 1) + ".html");
            banner.put("status", 1);
            banner.put("cate_id", location * 10 + i + 1);
            banner.put("ad_location", location);
            banner.put("ad_type", types[i]);
            list.add(banner);
        }
        return list;
    }
}
