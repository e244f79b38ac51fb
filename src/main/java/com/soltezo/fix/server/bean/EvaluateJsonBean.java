/*
 * Carries one evaluation for an order task: an overall custom score and a remark as strings, plus
 * a list of EvaluateDimensionBean entries, all set and read through plain accessors.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.EvaluateDimensionBean;

import java.io.Serializable;
import java.util.List;

public class EvaluateJsonBean extends BaseBean implements Serializable {

    private String order_task_id;//订单任务id
    /**
     * The score is a string, so any range check or arithmetic needs parsing by the caller; null or
     * non-numeric text is stored as given.
     */
    private String diy_evaluate_score_num;//自定义总评分
    private String diy_evaluate_remark;//自定义评价内容
    private List<EvaluateDimensionBean> evaluate_dimension;

    public String getOrder_task_id() {
        return order_task_id;
    }

    public void setOrder_task_id(String order_task_id) {
        this.order_task_id = order_task_id;
    }

    public String getDiy_evaluate_score_num() {
        return diy_evaluate_score_num;
    }

    public void setDiy_evaluate_score_num(String diy_evaluate_score_num) {
        this.diy_evaluate_score_num = diy_evaluate_score_num;
    }

    public String getDiy_evaluate_remark() {
        return diy_evaluate_remark;
    }

    public void setDiy_evaluate_remark(String diy_evaluate_remark) {
        this.diy_evaluate_remark = diy_evaluate_remark;
    }

    public List<EvaluateDimensionBean> getEvaluate_dimension() {
        return evaluate_dimension;
    }

    /**
     * The list passed in is kept as is, so later changes to it show in this bean.
     */
    public void setEvaluate_dimension(List<EvaluateDimensionBean> evaluate_dimension) {
        this.evaluate_dimension = evaluate_dimension;
    }


}
