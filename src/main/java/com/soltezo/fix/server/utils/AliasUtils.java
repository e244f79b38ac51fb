/*
 * Looks up display labels that a company can rename. Each method loads the main company through
 * UserUtils and reads one field of its alias set. It returns that field when it is non-empty, and
 * a fallback otherwise. Brand, product and model take the fallback from the caller, while the
 * project, task set and task lookups use fixed Chinese defaults. Exceptions are printed and
 * swallowed, so callers get a string back.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soltezo.fix.server.bean.entity.CompanyBean;

/**
 * 类描述：别名信息获取类
 */
public class AliasUtils {

    /**
     * Returns def when there is no main company, no alias set or an empty brand alias; e.g. def
     * "品牌" with alias "厂牌" → "厂牌".
     */
    public static String getBrandNameAlias(Context context, String def) {//品牌别名
        String brandNameAlias = def;
        try {
            // Failures while loading the company or reading its alias set land in the catch, so
            // def is returned instead of the exception spreading.
            CompanyBean companyBean = UserUtils.getMainCompany(context);
            //获取到品牌别名
            if (companyBean != null && companyBean.getAlias_set() != null
                    && companyBean.getAlias_set().getBrand_name_alias() != null
                    && !TextUtils.isEmpty(companyBean.getAlias_set().getBrand_name_alias())) {
                //别名有值并且不为空
                brandNameAlias = companyBean.getAlias_set().getBrand_name_alias();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return brandNameAlias;
    }


    /**
     * Same lookup as getBrandNameAlias, reading product_name_alias.
     */
    public static String getProducNameAlias(Context context, String def) {//产品别名
        String producNameAlias = def;
        try {
            CompanyBean companyBean = UserUtils.getMainCompany(context);
            //获取到产品别名
            if (companyBean != null && companyBean.getAlias_set() != null
                    && companyBean.getAlias_set().getProduct_name_alias() != null
                    && !TextUtils.isEmpty(companyBean.getAlias_set().getProduct_name_alias())) {
                //别名有值并且不为空
                producNameAlias = companyBean.getAlias_set().getProduct_name_alias();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return producNameAlias;
    }


    /**
     * Same lookup as getBrandNameAlias, reading model_name_alias.
     */
    public static String getModelNameAlias(Context context, String def) {//型号别名
        String modelNameAlias = def;
        try {
            CompanyBean companyBean = UserUtils.getMainCompany(context);
            //获取到型号别名
            if (companyBean != null && companyBean.getAlias_set() != null
                    && companyBean.getAlias_set().getModel_name_alias() != null
                    && !TextUtils.isEmpty(companyBean.getAlias_set().getModel_name_alias())) {
                //别名有值并且不为空
                modelNameAlias = companyBean.getAlias_set().getModel_name_alias();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return modelNameAlias;
    }

    /**
     * 获取项目别名
     */
    public static String getProjectNameAlias(Context context) {
        // Starts from the fixed default, which only a non-empty project alias replaces.
        String projectNameAlias = "项目";
        try {
            CompanyBean companyBean = UserUtils.getMainCompany(context);
            //获取到项目别名
            if (companyBean != null && companyBean.getAlias_set() != null
                    && companyBean.getAlias_set().getProject_alias() != null
                    && !TextUtils.isEmpty(companyBean.getAlias_set().getProject_alias())) {
                //别名有值并且不为空
                projectNameAlias = companyBean.getAlias_set().getProject_alias();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return projectNameAlias;
    }

    /**
     * 获取项目任务集别名
     */
    public static String getProjectTaskCollectNameAlias(Context context) {
        // Same pattern as getProjectNameAlias, reading project_task_collect_alias.
        String projectTaskCollectNameAlias = "任务集";
        try {
            CompanyBean companyBean = UserUtils.getMainCompany(context);
            //获取到任务集别名
            if (companyBean != null && companyBean.getAlias_set() != null
                    && companyBean.getAlias_set().getProject_task_collect_alias() != null
                    && !TextUtils.isEmpty(companyBean.getAlias_set().getProject_task_collect_alias())) {
                //别名有值并且不为空
                projectTaskCollectNameAlias = companyBean.getAlias_set().getProject_task_collect_alias();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return projectTaskCollectNameAlias;
    }

    /**
     * 获取项目任务别名
     */
    public static String getProjectTaskNameAlias(Context context) {
        // Same pattern as getProjectNameAlias, reading project_task_alias.
        String projectTaskNameAlias = "任务";
        try {
            CompanyBean companyBean = UserUtils.getMainCompany(context);
            //获取到任务别名
            if (companyBean != null && companyBean.getAlias_set() != null
                    && companyBean.getAlias_set().getProject_task_alias() != null
                    && !TextUtils.isEmpty(companyBean.getAlias_set().getProject_task_alias())) {
                //别名有值并且不为空
                projectTaskNameAlias = companyBean.getAlias_set().getProject_task_alias();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "任务集";
        }
        return projectTaskNameAlias;
    }


}
