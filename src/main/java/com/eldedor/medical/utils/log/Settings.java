package com.eldedor.medical.utils.log;

/**
 * 日志打印器的设置
 */
public class Settings {
}
