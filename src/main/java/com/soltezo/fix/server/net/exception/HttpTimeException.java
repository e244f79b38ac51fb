package com.soltezo.fix.server.net.exception;

/**
 * A request that did not finish in time; BaseFragment.onError shows it with code 102.
 */
public class HttpTimeException extends RuntimeException {
}
