package com.melvivo.studycat.util;

/**
 * Description: 全局参数池
 */
public class GlobalParms {
}
