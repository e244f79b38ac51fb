package com.soltezo.fix.server.bean.video_call;

import com.soltezo.fix.server.bean.BaseBean;
import java.io.Serializable;

public class RoomTokenBean extends BaseBean implements Serializable {

}
