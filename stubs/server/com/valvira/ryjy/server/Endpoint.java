// 游戏服务器替身的一个接口(stand-in for one endpoint of the game's server).
// answer 的返回值用 Gson 转成 JSON;byte[] 原样作为文件内容返回;null 回 404。
package com.valvira.ryjy.server;

public interface Endpoint {

    Object answer(Call call);
}
