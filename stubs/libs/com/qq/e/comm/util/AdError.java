// Stands in for AdError of the GDT / 优量汇 ad SDK (com.qq.e).
// A plain stand-in that lets the app run: the stand-in loads never fail, so none is made; only the code and
// message the app's onError reads.
package com.qq.e.comm.util;

public abstract class AdError {

    public abstract int getErrorCode();

    public abstract String getErrorMsg();
}
