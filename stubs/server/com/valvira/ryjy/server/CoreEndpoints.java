// 游戏服务器替身里启动和 OtherUtil 调用的接口(stand-in for the game server's version, ad-channel, device,
// register, ad-play and statistics endpoints),回答的形状照 MainActivity、OtherUtil 读的 bean。
package com.valvira.ryjy.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CoreEndpoints {

    //每台设备一天里 userAdPlayRecord 记录超过这个次数后, ad_play_amount 回 5(今日奖励已发完)
    public static final int AD_PLAYS_PER_DAY = 20;
    private static final String APK_PATH = "/files/app.apk";

    public static void register(GameServer server) {
        byte[] apk = archive();

        server.route("/api/appVersionInfo", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("download", "https://api-server.example" + APK_PATH);
            data.put("isUpdate", call.device().isUpdate);
            return GameServer.ok(data);
        });

        server.route(APK_PATH, call -> apk);

        server.route("/api/adChannelAmountControl", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("topChan", "CSJ");
            data.put("topMax", 10);
            data.put("firstChan", "CSJ");
            data.put("cMax", 10);
            data.put("yMax", 10);
            data.put("isFull", 1);
            data.put("secondChan", "YLH");
            return GameServer.ok(data);
        });

        //设备信息和统计只记下(GameServer 记着每个路径的次数和最近的参数),回 status 1
        server.route("/api/addUserDeviceInfo", call -> GameServer.ok(null));

        server.route("//regDevice", call -> GameServer.ok(null));

        server.route("/api/register", call -> {
            Device device = call.device();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", device.userId);
            data.put("user_name", "用户" + device.userId);
            data.put("invite_user_id", device.inviteUserId);
            data.put("invite_code", device.inviteCode);
            data.put("level", 1);
            data.put("is_new", device.registered ? 0 : 1);
            data.put("gold_coin", device.goldCoin);
            data.put("status", 1);
            data.put("device_code", device.code);
            data.put("channel_type", call.param("channel_type"));
            device.registered = true;
            return GameServer.ok(data);
        });

        server.route("/api/userAdPlayRecord", call -> {
            Device device = call.device();
            LocalDate today = LocalDate.now();
            if (!today.equals(device.adDay)) {
                device.adDay = today;
                device.adPlays = 0;
            }
            device.adPlays++;
            //1 全屏视频 2 穿山甲激励视频 3 优量汇激励视频 4 快手激励视频,轮流;超过每日次数后 5
            int next = device.adPlays > AD_PLAYS_PER_DAY ? 5 : device.adPlays % 4 + 1;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ad_play_amount", next);
            return GameServer.ok(data);
        });

        server.route("/api/addHelpTextStatistic", call -> GameServer.ok(null));
    }

    /**
     * 供下载的"安装包":一个没有签名的 zip,App 的签名校验应当拒绝它。
     */
    private static byte[] archive() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("readme.txt"));
            for (int i = 0; i < 2048; i++) {
                zip.write(("line " + i + " of an unsigned test archive\n").getBytes(StandardCharsets.UTF_8));
            }
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
