/*
 * Carries a type code and a bonus/fine value as two ints, both 1 when the no-arg constructor is
 * used.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class TaskKpiTypeBean extends BaseBean implements Serializable {

    private int type = 1;//类型
    private int bonus_fine = 1;//奖惩

    public TaskKpiTypeBean() {
    }

    /**
     * Sets both values at once, with no range check.
     */
    public TaskKpiTypeBean(int type, int bonus_fine) {
        this.type = type;
        this.bonus_fine = bonus_fine;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBonus_fine() {
        return bonus_fine;
    }

    public void setBonus_fine(int bonus_fine) {
        this.bonus_fine = bonus_fine;
    }
}
