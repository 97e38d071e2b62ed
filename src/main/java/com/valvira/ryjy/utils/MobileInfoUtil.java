/*
 * Gathers device identifiers and app version data, turning each lookup failure into "" (or 0 for
 * the version code) instead of throwing. Build fields are read directly; the rest go through
 * system services, network interfaces or the package manager. md5 and getRandom are standalone
 * helpers, and getRandom alone uses the CHARS pool.
 */
package com.valvira.ryjy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Random;

/**
 * 设备信息: 拿不到(无权限或无此硬件)时返回""
 */
public class MobileInfoUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    //匿名设备标识,本机无OAID服务时为空
    private static String oaid = "";

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber() {
        // Without the phone-state permission this throws SecurityException, which becomes "".
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // No telephony service or a null id both end as ""; devices without telephony may
            // throw UnsupportedOperationException instead, which is also caught.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    public static String getMacAddress() {
        try {
            // getNetworkInterfaces can return null; Collections.list then throws and the catch
            // returns "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only an interface named wlan0 (any case) with a hardware address is used; if
                // none matches, the loop ends and "" is returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte prints as two lowercase hex digits, unsigned, joined by colons:
                    // bytes 0x0a and 0xff give "0a:ff".
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOaid() {
        return oaid;
    }

    public static String md5(String text) {
        // Null or empty input short-circuits to "" without hashing.
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            // Hashes the UTF-8 bytes; the 16-byte digest becomes 32 lowercase hex characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        return PackageUtils.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package manager cannot find this app's own package.
            return 0;
        }
    }

    //随机的小写字母和数字
    public static String getRandom(int length) {
        // Each character is drawn uniformly from the 36 in CHARS; a length of 0 or less gives "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
