// 游戏服务器替身里闯关标签页的接口(stand-in for the game server's quiz-level endpoints: attempts and revives,
// question categories, treasure boxes, share document and share reward, quiz runs, revive, pass reward, practice),
// 回答的形状照 PassFragment、AnswerActivity、AnswerTrainingActivity 读的 bean。
// 题目是加法题,答案里只有一个对的,所以看题就能算出该选哪个。
package com.valvira.ryjy.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PassEndpoints {

    //每天的闯关次数、初始复活次数
    private static final int ATTEMPTS_PER_DAY = 3;
    private static final int REVIVES = 2;
    //一次闯关最多复活几次
    private static final int REVIVES_PER_RUN = 2;
    private static final int GRADES = 5;
    private static final int QUESTIONS_PER_GRADE = 3;
    private static final int DRILL_BATCH = 5;
    //每关通过后可领的铜、银、金宝箱
    static final int[][] REWARDS = {{1, 0, 0}, {1, 1, 0}, {2, 1, 1}, {2, 2, 1}, {0, 2, 2}};
    //开一个铜、银、金宝箱得的王者币
    static final int[] BOX_COINS = {10, 30, 80};

    /**
     * 一台设备的闯关状态,测试可以直接改它的字段。
     */
    public static class State {
        public int attemptsToday = ATTEMPTS_PER_DAY;
        private int extraAttempts;
        public int revives = REVIVES;
        //铜、银、金宝箱的个数
        public final int[] boxes = new int[3];
        final Map<String, Run> runs = new HashMap<>();
    }

    //一次闯关(symbol): 答到第几关,复活了几次,奖励领过没有
    static class Run {
        int grade = 1;
        int revived;
        boolean claimed;
    }

    private final Random random = new Random();
    private int nextRun = 1;

    /**
     * 这个服务器上一台设备的闯关状态,第一次用到时创建。
     */
    public static State state(GameServer server, String deviceCode) {
        return server.state(State.class, deviceCode, State::new);
    }

    public static void register(GameServer server) {
        PassEndpoints pass = new PassEndpoints();

        server.route("/api/getQuestionCate", call -> {
            List<Map<String, Object>> result = new ArrayList<>();
            String[] names = {"英雄", "装备", "铭文"};
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> cate = new LinkedHashMap<>();
                cate.put("id", i + 1);
                cate.put("name", names[i]);
                result.add(cate);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 1);
            answer.put("result", result);
            return answer;
        });

        server.route("/api/getUserRestartNumber", call -> {
            State state = state(server, call.param("device_code"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("restart_num", state.revives);
            data.put("restart_num_day", state.attemptsToday);
            data.put("extra_restart_num", state.extraAttempts);
            return GameServer.ok(data);
        });

        server.route("/api/getUserBox", call -> {
            State state = state(server, call.param("device_code"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (int level = 0; level < 3; level++) {
                Map<String, Object> box = new LinkedHashMap<>();
                box.put("level", level);
                box.put("amount", state.boxes[level]);
                data.add(box);
            }
            return GameServer.ok(data);
        });

        server.route("/api/openBox", call -> {
            State state = state(server, call.param("device_code"));
            int level = Integer.parseInt(call.param("level"));
            if (level < 0 || level > 2 || state.boxes[level] < 1) {
                return GameServer.answer(0, "没有这个宝箱", null);
            }
            state.boxes[level]--;
            call.device().goldCoin += BOX_COINS[level];
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gold_coin", BOX_COINS[level]);
            return GameServer.ok(data);
        });

        server.route("/api/shareDoc", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", 2);
            data.put("type", 2);
            data.put("title", "一起来答题");
            data.put("describe", "答题闯关赢宝箱");
            data.put("img", "share.png");
            data.put("url", "https://down.quizapp.example/?invite=" + call.device().inviteCode);
            return GameServer.ok(data);
        });

        //分享一次多一次闯关机会
        server.route("/api/updateUserRestart", call -> {
            state(server, call.param("device_code")).extraAttempts++;
            return GameServer.ok(null);
        });

        server.route("/api/replyProblem", call -> {
            State state = state(server, call.param("device_code"));
            int grade = Integer.parseInt(call.param("grade"));
            String symbol = call.param("symbol");
            Run run = symbol == null ? null : state.runs.get(symbol);
            if (run == null) {
                //没有 symbol 是新的一次闯关,从第一关开始,用掉一次闯关机会
                if (grade != 1) {
                    return GameServer.answer(0, "闯关不存在", null);
                }
                if (state.attemptsToday > 0) {
                    state.attemptsToday--;
                } else if (state.extraAttempts > 0) {
                    state.extraAttempts--;
                } else {
                    return GameServer.answer(0, "您今日的闯关次数已用完", null);
                }
                run = new Run();
                symbol = "run" + pass.nextRun++;
                state.runs.put(symbol, run);
            } else if (grade < 1 || grade > GRADES || grade > run.grade + 1 || run.claimed) {
                return GameServer.answer(0, "不能进入这一关", null);
            }
            run.grade = grade;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("symbol", symbol);
            List<Object> questions = new ArrayList<>();
            for (int i = 0; i < QUESTIONS_PER_GRADE; i++) {
                questions.add(pass.question(grade * 10));
            }
            data.put("question", questions);
            data.put("proceed_num", state.revives);
            data.put("allow_proceed", REVIVES_PER_RUN - run.revived);
            List<Object> rewards = new ArrayList<>();
            for (int[] reward : REWARDS) {
                Map<String, Object> boxes = new LinkedHashMap<>();
                boxes.put("level_1", reward[0]);
                boxes.put("level_2", reward[1]);
                boxes.put("level_3", reward[2]);
                rewards.add(boxes);
            }
            data.put("reward", rewards);
            return GameServer.ok(data);
        });

        //复活: 用掉一次复活,这一关重新出题
        server.route("/api/proceed", call -> {
            State state = state(server, call.param("device_code"));
            Run run = state.runs.get(call.param("symbol"));
            if (run == null || run.claimed) {
                return GameServer.answer(0, "闯关不存在", null);
            }
            if (state.revives < 1 || run.revived >= REVIVES_PER_RUN) {
                return GameServer.answer(0, "复活次数已用完", null);
            }
            state.revives--;
            run.revived++;
            return GameServer.ok(null);
        });

        //领取过关奖励: 答到的那一关的宝箱加到用户的宝箱里,每次闯关领一次
        server.route("/api/getUserReward", call -> {
            State state = state(server, call.param("device_code"));
            Run run = state.runs.get(call.param("symbol"));
            int grade = Integer.parseInt(call.param("grade"));
            if (run == null || run.claimed || grade < 1 || grade > run.grade) {
                return GameServer.answer(0, "没有可领取的奖励", null);
            }
            run.claimed = true;
            int[] reward = REWARDS[grade - 1];
            Map<String, Object> data = new LinkedHashMap<>();
            for (int level = 0; level < 3; level++) {
                state.boxes[level] += reward[level];
                data.put("level_" + (level + 1), reward[level]);
            }
            return GameServer.ok(data);
        });

        server.route("/api/replyProblemDrill", call -> {
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < DRILL_BATCH; i++) {
                data.add(pass.question(10));
            }
            return GameServer.ok(data);
        });
    }

    /**
     * 一道加法题,四个答案里一个对的,位置随机。
     */
    private Map<String, Object> question(int max) {
        int a = 1 + random.nextInt(max);
        int b = 1 + random.nextInt(max);
        int right = random.nextInt(4);
        List<Map<String, Object>> answers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("answer", String.valueOf(a + b + i - right));
            answer.put("correct", i == right ? 1 : 0);
            answers.add(answer);
        }
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("question", a + " + " + b + " = ?");
        question.put("answer_list", answers);
        return question;
    }
}
