// 游戏服务器替身里活动标签页的接口(stand-in for the game server's event endpoints: CDK exchange, daily
// activity points and the share reward, invitations and their tier rewards, tasks and their rewards),
// 回答的形状照 WelfareFragment、InvitationActivity、TaskListActivity、TaskInfoActivity 读的 bean。
package com.valvira.ryjy.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEndpoints {

    //兑换一个 CDK 要今天看够的广告数
    public static final int CDK_AD_NUM = 30;
    //分享一次得的活跃值
    public static final int SHARE_LIVELY = 10;
    //邀请的三档: 要的人数和奖励的王者币
    private static final int[] TIER_WANT = {1, 3, 5};
    public static final int[] TIER_COINS = {100, 300, 600};
    //完成一个任务可领的王者币
    public static final int TASK_COINS = 50;
    //邀请任务要邀请的人数
    private static final int TASK_INVITES = 3;

    //任务状态: 0 未解锁 1 进行中 2 已完成待领取 3 已领取
    static final int LOCKED = 0, DOING = 1, DONE = 2, CLAIMED = 3;

    /**
     * 一台设备的活动状态,测试可以直接改它的字段。
     */
    public static class State {
        //shareDay 这一天里分享得的活跃值
        private int shareLively;
        private LocalDate shareDay = LocalDate.now();
        //兑换过的 CDK: 游戏(1 王者 2 和平) -> 码
        public final Map<Integer, String> cdks = new HashMap<>();
        //邀请来的用户: 用户 id -> 总活跃度
        public final Map<Integer, Integer> invited = new LinkedHashMap<>();
        //领过奖励的邀请档(1..3)
        private final boolean[] tiersClaimed = new boolean[3];
        private final List<Task> tasks = new ArrayList<>();

        State() {
            tasks.add(new Task(1, 1, 1, "每日签到", "观看一段视频完成签到", 1));
            tasks.add(new Task(2, 2, 1, "分享好友", "把游戏分享给好友一次", 1));
            tasks.add(new Task(3, 4, 3, "邀请好友", "邀请" + TASK_INVITES + "位好友一起玩", TASK_INVITES));
        }

        //列表末尾再加一个一次完成的任务,未解锁(locked)或进行中
        public void addTask(int show, String name, boolean locked) {
            Task task = new Task(show, 1, 1, name, name, 1);
            task.status = locked ? LOCKED : DOING;
            tasks.add(task);
        }
    }

    /**
     * 一个任务;show 是它在列表里的序号,也用来认它。
     */
    private static class Task {
        final int show, cate, type, demandNum;
        final String name, describe;
        int status = DOING;
        int progress;

        Task(int show, int cate, int type, String name, String describe, int demandNum) {
            this.show = show;
            this.cate = cate;
            this.type = type;
            this.name = name;
            this.describe = describe;
            this.demandNum = demandNum;
        }

        //进度加到要求数时变成已完成
        void advance(int to) {
            if (status == DOING) {
                progress = Math.min(to, demandNum);
                if (progress >= demandNum) {
                    status = DONE;
                }
            }
        }

        Map<String, Object> json() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("name", name);
            map.put("describe", describe);
            map.put("show", show);
            map.put("cate", cate);
            map.put("type", type);
            map.put("task_status", status);
            map.put("progress", progress);
            map.put("demand_num", demandNum);
            return map;
        }
    }

    /**
     * 这个服务器上一台设备的活动状态,第一次用到时创建。
     */
    public static State state(GameServer server, String deviceCode) {
        return server.state(State.class, deviceCode, State::new);
    }

    public static void register(GameServer server) {
        server.route("/getExchangeAdPlayNum", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ad_num", CDK_AD_NUM);
            return GameServer.ok(data);
        });

        server.route("/api/getUserLivelyAll", call -> {
            int ads = adsToday(call.device());
            int share = shareToday(state(server, call.param("device_code")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_lively", ads + share);
            data.put("ad_play_lively", ads);
            data.put("share_lively", share);
            return GameServer.ok(data);
        });

        //cate 1 王者荣耀 2 和平精英;今天看够广告才给码,同一个游戏再换给同一个码
        server.route("/api/userExchangeCdk", call -> {
            int game = Integer.parseInt(call.param("cate"));
            if (game != 1 && game != 2) {
                return GameServer.answer(0, "请先选择游戏", null);
            }
            int ads = adsToday(call.device());
            if (ads < CDK_AD_NUM) {
                return GameServer.answer(0, "今日观看广告" + ads + "次，满" + CDK_AD_NUM + "次才可兑换", null);
            }
            State state = state(server, call.param("device_code"));
            String cdk = state.cdks.computeIfAbsent(game, g -> (g == 1 ? "WZ" : "HP")
                    + Integer.toString(call.device().userId * 7919 + g, 36).toUpperCase());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cdk", cdk);
            data.put("cdk_url", game == 1 ? "https://cdk.wz.example/exchange" : "https://cdk.hp.example/exchange");
            return GameServer.ok(data);
        });

        //分享一次加活跃值,分享任务也算完成一次
        server.route("/api/addUserLivelyToShare", call -> {
            State state = state(server, call.param("device_code"));
            state.shareLively = shareToday(state) + SHARE_LIVELY;
            Task task = task(state, 2);
            task.advance(task.progress + 1);
            return GameServer.answer(1, "分享成功，活跃值+" + SHARE_LIVELY, null);
        });

        server.route("/api/getUserInviteList", call -> {
            State state = state(server, call.param("device_code"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invalid_user", state.invited.size());
            for (int i = 0; i < TIER_WANT.length; i++) {
                Map<String, Object> level = new LinkedHashMap<>();
                level.put("want_num", TIER_WANT[i]);
                data.put("level_" + (i + 1), level);
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map.Entry<Integer, Integer> user : state.invited.entrySet()) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", user.getKey());
                record.put("amount", user.getValue());
                records.add(record);
            }
            data.put("data", records);
            return GameServer.ok(data);
        });

        //邀请人数到了该档才给,每档只给一次
        server.route("/api/getInviteReward", call -> {
            State state = state(server, call.param("device_code"));
            int level = Integer.parseInt(call.param("level"));
            if (state.invited.size() < TIER_WANT[level - 1]) {
                return GameServer.answer(0, "邀请人数还不够哦", null);
            }
            if (state.tiersClaimed[level - 1]) {
                return GameServer.answer(0, "该档奖励已领取", null);
            }
            state.tiersClaimed[level - 1] = true;
            call.device().goldCoin += TIER_COINS[level - 1];
            return GameServer.answer(1, "领取成功，获得王者币" + TIER_COINS[level - 1], null);
        });

        server.route("/api/getTaskList", call -> GameServer.ok(tasks(state(server, call.param("device_code")))));

        //完成了的任务才能领,领过的不能再领
        server.route("/api/getTaskReward", call -> {
            State state = state(server, call.param("device_code"));
            tasks(state);
            Task task = task(state, Integer.parseInt(call.param("show")));
            if (task.status == CLAIMED) {
                return GameServer.answer(0, "奖励已领取", null);
            }
            if (task.status != DONE) {
                return GameServer.answer(0, "任务还没完成哦", null);
            }
            task.status = CLAIMED;
            call.device().goldCoin += TASK_COINS;
            return GameServer.answer(1, "领取成功，获得王者币" + TASK_COINS, null);
        });

    }

    //邀请任务的进度跟着邀请人数走
    private static List<Map<String, Object>> tasks(State state) {
        task(state, 3).advance(state.invited.size());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task task : state.tasks) {
            list.add(task.json());
        }
        return list;
    }

    /**
     * 签到(CoinEndpoints 的 userSignIn)后签到任务进度加一。
     */
    static void signedIn(GameServer server, String deviceCode) {
        Task task = task(state(server, deviceCode), 1);
        task.advance(task.progress + 1);
    }

    private static Task task(State state, int show) {
        for (Task task : state.tasks) {
            if (task.show == show) {
                return task;
            }
        }
        throw new IllegalArgumentException("no task " + show);
    }

    //今天 userAdPlayRecord 记下的广告次数
    private static int adsToday(Device device) {
        return LocalDate.now().equals(device.adDay) ? device.adPlays : 0;
    }

    private static int shareToday(State state) {
        if (!LocalDate.now().equals(state.shareDay)) {
            state.shareDay = LocalDate.now();
            state.shareLively = 0;
        }
        return state.shareLively;
    }
}
