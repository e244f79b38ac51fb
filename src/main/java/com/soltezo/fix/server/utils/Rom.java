package com.soltezo.fix.server.utils;

import android.os.Build;

/**
 * Which phone system (ROM) the device runs, from its manufacturer, for the message setting guide.
 */
public class Rom {

    public enum ROM_NAME {
        MI, HUAWEI, OPPO, VIVO, FLYME, JIANGUO, NON
    }

    public static ROM_NAME getRomName() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return ROM_NAME.MI;
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            return ROM_NAME.HUAWEI;
        } else if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return ROM_NAME.OPPO;
        } else if (maker.contains("vivo")) {
            return ROM_NAME.VIVO;
        } else if (maker.contains("meizu")) {
            return ROM_NAME.FLYME;
        } else if (maker.contains("smartisan")) {
            return ROM_NAME.JIANGUO;
        }
        return ROM_NAME.NON;
    }

    public static String getRomNameString(ROM_NAME name) {
        switch (name) {
            case MI:
                return "小米MIUI";
            case HUAWEI:
                return "华为EMUI";
            case OPPO:
                return "oppo ColorOS";
            case VIVO:
                return "vivo Funtouch";
            case FLYME:
                return "魅族Flyme";
            case JIANGUO:
                return "锤子 Smartisan OS";
            default:
                return "其他手机";
        }
    }
}
