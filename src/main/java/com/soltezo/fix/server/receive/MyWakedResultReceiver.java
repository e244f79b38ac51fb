/*
 * Empty subclass of JPush's WakedResultReceiver that adds no behaviour.
 */
package com.soltezo.fix.server.receive;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
}
