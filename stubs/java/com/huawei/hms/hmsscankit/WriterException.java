// Stand-in for the Huawei HMS Core SDK (not served): only the members this app calls.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) { super(message); }
}
