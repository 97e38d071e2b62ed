/*
 * Holds global mutable static fields that the rest of the app reads and writes: user identity and
 * device data, the user's gold, ad channel ids, skin choice, daily ad and share counters, ad
 * channel limits and page position flags. None of the fields is final or synchronized.
 */
package com.valvira.ryjy.constants;

import com.valvira.ryjy.UserBean;
import com.valvira.ryjy.models.InvivationBean;

/**
 * 全局常量和运行时共享的状态
 */
public class Const {
    //设备码,App启动时填写
    public static String device = "";
    public static String token = "";
    public static String USERID = "";
    public static String userAccount = "";
    public static UserBean.DataBean userInfo;
    /**
     * Coin balance; MineFragment reads it each time it rebuilds its list.
     */
    public static int Gold;

    //渠道和广告位,App启动时从manifest读取
    public static String UMENG_CHANNEL = "";
    public static String LOAD_VIDEO = "";
    public static String GDT_REWARD_VIDEO = "";
    public static long KS_REWARD_VIDEO;

    //1 默认皮肤 2 和平精英皮肤
    public static int SKIN_FLAG_APPLY = 1;
    //领奖前先看广告
    public static boolean isPlay = true;

    //每日计数
    public static int playCount;
    public static int cur_playCount;
    public static int shareCount;
    public static boolean isAllOver;
    //下一个广告: 1 全屏视频 2 穿山甲激励视频 3 优量汇激励视频 4 快手激励视频 5 今日奖励已发完
    public static int nextPlay = 1;

    //广告渠道控制
    public static String topChan;
    public static String secondChan;
    public static String firstChan;
    public static int topMax;
    public static int cMax;
    public static int yMax;
    public static int isFull;

    public static int currItem;
    public static int CURPOSITION;
    public static InvivationBean resultBean;

    public static boolean toAns;
    public static boolean toDig;
}
