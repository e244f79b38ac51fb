/*
 * Receives the logging interceptor's lines and writes each one at error level, but only while the
 * network-log flag is on.
 */
package com.soltezo.fix.server.net;

import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.utils.Logutils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {


        if(Constants.isNETLOGDEBUG()){
            Logutils.e(message);
        }
    }
}
