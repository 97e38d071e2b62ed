// 游戏服务器替身收到的一次请求(one request to the game's server stand-in):
// 查询串、url-encoded 表单、multipart/form-data 表单合并后的参数。
package com.valvira.ryjy.server;

import java.util.Map;

public class Call {

    private final Map<String, String> params;
    private final GameServer server;

    Call(GameServer server, Map<String, String> params) {
        this.server = server;
        this.params = params;
    }

    public String param(String name) {
        return params.get(name);
    }

    /**
     * 参数 device_code 对应的设备,第一次用到时创建。
     */
    public Device device() {
        return server.device(params.get("device_code"));
    }
}
