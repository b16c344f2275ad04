package com.CalriLor.app.push.tools;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送客户端的推送接收服务
 */
public class JPushService extends JCommonService {}
