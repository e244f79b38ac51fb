package com.soltezo.fix.server.bean.entity;

/**
 * One pause of an order in its pause list: the same fields as a hang (who, from, to, why).
 */
public class PauseBean extends OrderHangBean {
}
