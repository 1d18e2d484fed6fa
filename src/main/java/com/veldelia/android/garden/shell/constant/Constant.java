/*
 * Holds three mutable static web addresses that MineFragment passes to WebViewActivity for its
 * privacy, service and feedback rows.
 */
package com.veldelia.android.garden.shell.constant;

public class Constant {

    public static String feedbackUrl = "http://api.center.example/msg/index";
    public static String serviceUrl  = "http://gameweb.example/garden/service.html";
    public static String privacyUrl  = "http://gameweb.example/garden/privacy.html";

}
