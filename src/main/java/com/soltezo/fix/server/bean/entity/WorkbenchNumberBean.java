/*
 * Holds eighteen counters as Strings, one for each order, task and complaint state, and maps
 * numeric ids to them. getNumberForId is the lookup path: it switches on the id and calls the
 * matching getter, so a caller that knows only an id can fetch a count without naming the field.
 * Values are stored exactly as set, so a counter that was never assigned reads as null, both from
 * its getter and from the lookup.
 */
package com.soltezo.fix.server.bean.entity;

/**
 * Unlike the other entities in this package, it neither extends BaseBean nor implements
 * Serializable.
 */
public class WorkbenchNumberBean {

    /**
     * All counters are kept as text, and none is computed from another. The trailing notes group
     * the later fields into delegated-task, dispatch and complaint sets.
     */
    private String order_timeout,
            dispose_wait,
            finish_wait,
            order_hang,
            order_appear,
            order_transfer_out,
            order_all_wait_confirm,

    order_task_wait, order_task_finish_wait, order_task_abnomal,//委托任务
            order_undeway, order_wait_confirm, order_wait_eva,//派单
            order_complain_wait, order_complain_hang, order_complain_finish, order_service_wait_confirm
            , order_check_wait;//投诉

    /**
     * order_service_wait_confirm, order_check_wait, order_all_wait_confirm and order_task_abnomal
     * have no case in getNumberForId, so they are read only through their own getters.
     */
    public String getOrder_service_wait_confirm() {
        return order_service_wait_confirm;
    }

    public void setOrder_service_wait_confirm(String order_service_wait_confirm) {
        this.order_service_wait_confirm = order_service_wait_confirm;
    }

    public String getOrder_check_wait() {
        return order_check_wait;
    }

    public void setOrder_check_wait(String order_check_wait) {
        this.order_check_wait = order_check_wait;
    }

    public String getOrder_all_wait_confirm() {
        return order_all_wait_confirm;
    }

    public void setOrder_all_wait_confirm(String order_all_wait_confirm) {
        this.order_all_wait_confirm = order_all_wait_confirm;
    }

    /**
     * Maps an id to one counter. Ids 10 to 14 return dispose_wait, finish_wait, order_hang,
     * order_appear and order_transfer_out; 18 returns order_timeout; 20 and 21 return the two
     * delegated-task counters; 31, 32 and 34 return the dispatch counters; 70 to 72 return the
     * complaint counters. For example, getNumberForId(12) returns getOrder_hang(), and
     * getNumberForId(15) returns the initial "".
     */
    public String getNumberForId(int id) {

        // This starting value is what any id without a case gets, since the switch has no default.
        // A matched id whose counter was never set returns null instead, so callers can see two
        // different empty results.
        String str = "";

        // The cases are listed out of numeric order, which has no effect because each one ends in
        // break. Removing a break would let str be overwritten by the next case's getter.
        switch (id) {
            case 10:
                str = getDispose_wait();
                break;
            case 11:
                str = getFinish_wait();
                break;
            case 12:
                str = getOrder_hang();
                break;
            case 13:
                str = getOrder_appear();
                break;
            case 14:
                str = getOrder_transfer_out();
                break;
            case 31:
                str = getOrder_undeway();
                break;
            case 32:
                str = getOrder_wait_confirm();
                break;
            case 18:
                str = getOrder_timeout();//派单超时
                break;

            //委托
            case 20:
                str = getOrder_task_wait();
                break;
            case 21:
                str = getOrder_task_finish_wait();
                break;

            // 34 reads the evaluation-waiting counter even though it is listed after the
            // delegated-task cases.
            case 34:
                str = getOrder_wait_eva();
                break;


            //投诉
            case 70:
                // Ids 70 to 72 read the three complaint counters; order_service_wait_confirm and
                // order_check_wait, declared in the same group, have no id here.
                str = getOrder_complain_wait();
                break;
            case 71:
                str = getOrder_complain_hang();
                break;
            case 72:
                str = getOrder_complain_finish();
                break;

        }

        // Returns the counter String itself, not a parsed number, so a stored "5" comes back as
        // text.
        return str;
    }

    public String getOrder_timeout() {
        return order_timeout;
    }

    public void setOrder_timeout(String order_timeout) {
        this.order_timeout = order_timeout;
    }

    public String getDispose_wait() {
        return dispose_wait;
    }

    public void setDispose_wait(String dispose_wait) {
        this.dispose_wait = dispose_wait;
    }

    public String getFinish_wait() {
        return finish_wait;
    }

    public void setFinish_wait(String finish_wait) {
        this.finish_wait = finish_wait;
    }

    public String getOrder_hang() {
        return order_hang;
    }

    public void setOrder_hang(String order_hang) {
        this.order_hang = order_hang;
    }

    public String getOrder_appear() {
        return order_appear;
    }

    public void setOrder_appear(String order_appear) {
        this.order_appear = order_appear;
    }

    public String getOrder_transfer_out() {
        return order_transfer_out;
    }

    public void setOrder_transfer_out(String order_transfer_out) {
        this.order_transfer_out = order_transfer_out;
    }

    public String getOrder_task_wait() {
        return order_task_wait;
    }

    public void setOrder_task_wait(String order_task_wait) {
        this.order_task_wait = order_task_wait;
    }

    public String getOrder_task_finish_wait() {
        return order_task_finish_wait;
    }

    public void setOrder_task_finish_wait(String order_task_finish_wait) {
        this.order_task_finish_wait = order_task_finish_wait;
    }

    public String getOrder_task_abnomal() {
        return order_task_abnomal;
    }

    public void setOrder_task_abnomal(String order_task_abnomal) {
        this.order_task_abnomal = order_task_abnomal;
    }

    public String getOrder_undeway() {
        return order_undeway;
    }

    public void setOrder_undeway(String order_undeway) {
        this.order_undeway = order_undeway;
    }

    public String getOrder_wait_confirm() {
        return order_wait_confirm;
    }

    public void setOrder_wait_confirm(String order_wait_confirm) {
        this.order_wait_confirm = order_wait_confirm;
    }

    public String getOrder_wait_eva() {
        return order_wait_eva;
    }

    public void setOrder_wait_eva(String order_wait_eva) {
        this.order_wait_eva = order_wait_eva;
    }

    public String getOrder_complain_wait() {
        return order_complain_wait;
    }

    public void setOrder_complain_wait(String order_complain_wait) {
        this.order_complain_wait = order_complain_wait;
    }

    public String getOrder_complain_hang() {
        return order_complain_hang;
    }

    public void setOrder_complain_hang(String order_complain_hang) {
        this.order_complain_hang = order_complain_hang;
    }

    public String getOrder_complain_finish() {
        return order_complain_finish;
    }

    public void setOrder_complain_finish(String order_complain_finish) {
        this.order_complain_finish = order_complain_finish;
    }
}
