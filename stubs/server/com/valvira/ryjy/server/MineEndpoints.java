// 游戏服务器替身里"我的"页调用的接口(stand-in for the game server's feedback endpoint, FeedbackActivity):
// 反馈(内容、联系方式、图片的Base64)只记下(GameServer 记着每个路径的次数和最近的参数),回 status 1。
package com.valvira.ryjy.server;

public class MineEndpoints {

    public static void register(GameServer server) {
        server.route("/api/addFeedback", call -> GameServer.ok(null));
    }
}
