/*
 * Holds three evaluation limits as raw strings with plain accessors and enforces none of them.
 * Unlike the other beans here it does not extend BaseBean, and it does not implement Serializable.
 */
package com.soltezo.fix.server.bean;

public class EvaluateLimitBean {

    private String is_evaluate_remark;//是否有评价内容
    /**
     * Both limits are strings, so comparing them against a remark length or a score needs parsing
     * first.
     */
    private String evaluate_remark_gt;//评论字数最少
    private String evaluate_score_le;//服务评分（最多）

    public String getIs_evaluate_remark() {
        return is_evaluate_remark;
    }

    public void setIs_evaluate_remark(String is_evaluate_remark) {
        this.is_evaluate_remark = is_evaluate_remark;
    }

    public String getEvaluate_remark_gt() {
        return evaluate_remark_gt;
    }

    public void setEvaluate_remark_gt(String evaluate_remark_gt) {
        this.evaluate_remark_gt = evaluate_remark_gt;
    }

    public String getEvaluate_score_le() {
        return evaluate_score_le;
    }

    public void setEvaluate_score_le(String evaluate_score_le) {
        this.evaluate_score_le = evaluate_score_le;
    }
}
