// Stands in for LoadAdParams of the GDT / 优量汇 ad SDK (com.qq.e), extra parameters of a load.
// A plain stand-in that lets the app run: the app sets none.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
