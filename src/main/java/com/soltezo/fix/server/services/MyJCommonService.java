/*
 * Empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.soltezo.fix.server.services;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
