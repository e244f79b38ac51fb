/*
 * Holds one scoring dimension of an evaluation, mostly as strings plus one int, through plain
 * accessors that store and return values unchanged.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class EvaluateDimensionBean extends BaseBean implements Serializable{
    private String dimension_id,dimension_name,weight,score_num,evaluate_id;
    /**
     * The score_loc field is the only primitive here, so an unset bean reads 0 rather than null,
     * and that default cannot be told apart from an explicitly stored 0.
     */
    private int score_loc;

    public int getScore_loc() {
        return score_loc;
    }

    public void setScore_loc(int score_loc) {
        this.score_loc = score_loc;
    }

    public String getDimension_id() {
        return dimension_id;
    }

    public void setDimension_id(String dimension_id) {
        this.dimension_id = dimension_id;
    }

    public String getDimension_name() {
        return dimension_name;
    }

    public void setDimension_name(String dimension_name) {
        this.dimension_name = dimension_name;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * The weight is text, so a value like "0.3" must be parsed before it can scale a score;
     * nothing in this class checks how the weights of several dimensions relate.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getScore_num() {
        return score_num;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    public String getEvaluate_id() {
        return evaluate_id;
    }

    public void setEvaluate_id(String evaluate_id) {
        this.evaluate_id = evaluate_id;
    }
}
