package com.soltezo.fix.server.utils;

/**
 * State questions of the to-do list rows, over the state codes that OrderStatsUtils knows:
 * repair requests 1..9 (5 visited and waiting for acceptance, 7 and up completed), service orders
 * (331 waiting for the part to come back, 553 hung up, 771 and up finished), tasks (550700..550799
 * finished).
 */
public class OrderStateUtils {

    /** The button group of a service order row (see OrderStatsUtils.bottomBtnOrderState). */
    public static int getOrderServiceState(int state) {
        return OrderStatsUtils.bottomBtnOrderState(state);
    }

    /** The button group of a task row (see OrderStatsUtils.bottomBtnTaskState). */
    public static int getOrderTaskState(int state) {
        return OrderStatsUtils.bottomBtnTaskState(state);
    }

    public static boolean canContactService(int orderState) {
        return OrderStatsUtils.reoprtOrderShowContact(orderState);
    }

    public static boolean canUrge(int orderState) {
        return OrderStatsUtils.reoprtOrderShowReminder(orderState);
    }

    public static boolean canAccept(int orderState) {
        return OrderStatsUtils.reoprtOrderShowFinish(orderState);
    }

    public static boolean isCompletedState(int orderState) {
        return orderState >= 7;
    }

    public static boolean isTransferInState(int serviceState) {
        return serviceState >= 771;
    }

    public static boolean isPausedState(int serviceState) {
        return serviceState == 331;
    }

    public static boolean isSuspendedState(int serviceState) {
        return OrderStatsUtils.serviceOrderIsHandUp(serviceState);
    }

    public static boolean isTaskCompletedState(int taskState) {
        return OrderStatsUtils.isTaskFinishInTaskInfo(taskState);
    }

    /** A task waits while its service order is hung up. */
    public static boolean isTaskPendingState(int serviceState) {
        return OrderStatsUtils.serviceOrderIsHandUp(serviceState);
    }
}
