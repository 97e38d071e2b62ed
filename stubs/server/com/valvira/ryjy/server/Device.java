// 游戏服务器替身里一台设备(device_code)的状态,stands in for the game server's user/device record.
// 只放启动和 OtherUtil 用到的字段;各标签页的接口把自己的状态放在自己的 State 类里(GameServer.state 按 device_code 存)。
// 测试可以直接改这些字段,例如 server.device(code).isUpdate = 1。
package com.valvira.ryjy.server;

import java.time.LocalDate;

public class Device {

    public final String code;
    public final int userId;
    public final String inviteCode;
    public int inviteUserId;
    public int goldCoin;
    //register 过一次后不再是新用户
    public boolean registered;
    //appVersionInfo 的 isUpdate: 0 不升级 1 可选升级 2 强制升级
    public int isUpdate;
    //adDay 这一天里 userAdPlayRecord 记下的播放次数
    public int adPlays;
    public LocalDate adDay = LocalDate.now();

    Device(String code, int userId) {
        this.code = code;
        this.userId = userId;
        this.inviteCode = Integer.toString(userId, 36).toUpperCase();
    }
}
