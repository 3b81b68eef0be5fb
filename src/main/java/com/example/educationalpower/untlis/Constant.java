/*
 * Holds a fixed base address and two image path names as compile-time constants.
 */
package com.example.educationalpower.untlis;

public class Constant {

    public static final String BASE_URL = "http://news.sina.com.cn/";

    public static final String IMAGE_URL = "image";

    public static final String IMAGE_URL_ALL = "images";

}
