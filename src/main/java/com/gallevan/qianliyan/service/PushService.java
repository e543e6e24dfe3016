/*
 * Empty JCommonService subclass that inherits all of its behaviour unchanged.
 */
package com.gallevan.qianliyan.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    // 极光推送定义为JCommonService的实例，此时PushService自定义为JCommonService的子类，已经继承JCommonService中的方法，无需再写方法实现
}
