package com.valvira.ryjy.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏服务器替身里"我的"页调用的接口(stand-in for the game server's feedback endpoint, FeedbackActivity):
 * 每台设备收到的反馈(内容、联系方式、图片的Base64)按顺序存下,回 status 1。
 */
public class MineEndpoints {

    public static void register(GameServer server) {
        Map<String, List<Map<String, String>>> feedbacks = new HashMap<>();

        server.route("/api/addFeedback", call -> {
            Map<String, String> feedback = new LinkedHashMap<>();
            feedback.put("content", call.param("content"));
            feedback.put("contact", call.param("contact"));
            feedback.put("img", call.param("img"));
            feedbacks.computeIfAbsent(call.device().code, code -> new ArrayList<>()).add(feedback);
            return GameServer.ok(null);
        });
    }
}
