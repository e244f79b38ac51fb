/*
 * Static converters that copy fields from one bean type into another, one element at a time. They
 * cover tag lists in both directions, part lists under four different field mappings, brand lists,
 * and order details turned into order and task id pairs. Every converter returns null rather than
 * an empty list when its input is null or empty, so callers must null-check the result. The
 * methods share no state and can be called in any order. Each one builds a new list with one
 * output element per input element, in input order.
 */
package com.soltezo.fix.server.utils;

import android.text.TextUtils;

import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.TagJsonBean;
import com.soltezo.fix.server.bean.entity.BrandJsonBean;
import com.soltezo.fix.server.bean.entity.OrderTaskIdsBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsJsonBean;
import com.soltezo.fix.server.bean.entity.TagBean;

import java.util.ArrayList;
import java.util.List;

public class BeanUtils {
    /**
     * Returns null when tagBean is null or its inner list is null or empty. Otherwise each list
     * entry becomes a TagJsonBean holding the same name and id.
     */
    public static List<TagJsonBean> tagBean2ListTagJsonBean(TagBean tagBean) {
        List<TagJsonBean> tagJsonBeans=null;
        if (tagBean!=null&&tagBean.getList()!=null&&tagBean.getList().size()>0){
            tagJsonBeans=new ArrayList<>();
            for (TagBean.ListBean bean:tagBean.getList()){
                tagJsonBeans.add(new TagJsonBean(bean.getTags_name(),bean.getTags_id()));
            }

        }
        return tagJsonBeans;
    }
    /**
     * Same mapping as the overload above, but it takes the entry list directly instead of reading
     * it from a TagBean.
     */
    public static List<TagJsonBean> tagBean2ListTagJsonBean(List<TagBean.ListBean> list) {
        List<TagJsonBean> tagJsonBeans=null;
        if (list!=null&&list.size()>0){
            tagJsonBeans=new ArrayList<>();
            for (TagBean.ListBean bean:list){
                tagJsonBeans.add(new TagJsonBean(bean.getTags_name(),bean.getTags_id()));
            }

        }
        return tagJsonBeans;
    }
    /**
     * Reverse of the tag conversions: it copies each id and name into a fresh ListBean and wraps
     * the list in a new TagBean. Null or empty input gives null, not a TagBean with an empty list.
     */
    public static TagBean listTagJsonBean2tagBean(List<TagJsonBean> list) {
        TagBean tagBean=null;
        if (list!=null&&list.size()>0){
            List<TagBean.ListBean> listBeans=new ArrayList<>();
            for (TagJsonBean bean:list){
                TagBean.ListBean listBean=new TagBean.ListBean();
                listBean.setTags_id(bean.getTags_id());
                listBean.setTags_name(bean.getTags_name());
                listBeans.add(listBean);
            }
            tagBean=new TagBean();
            tagBean.setList(listBeans);
        }
        return tagBean;
    }

    /**
     * General part mapping that fills prices and quantities, which the three stock variants below
     * never set. Source ids and names are copied as they are.
     */
    public static List<PartsJsonBean> partBeanToPartsJsonBean(List<PartBean> partBeans) {
        List<PartsJsonBean> partsJsonBeans=null;
        if (partBeans!=null&&partBeans.size()>0){
            partsJsonBeans=new ArrayList<>();
            for (PartBean bean:partBeans){
                // TextUtils.isEmpty treats null and "" alike, so a part with unit price "" and
                // amount null is sent as unit price "0" and amount "1". The price field is an
                // object that is converted with toString, and it becomes "0" only when it is null.
                String unitPrice="0";
                if (!TextUtils.isEmpty(bean.getParts_unit_price())) unitPrice=bean.getParts_unit_price();
                String amount="1";
                if (!TextUtils.isEmpty(bean.getParts_amount())) amount=bean.getParts_amount();
                String price="0";
                if (bean.getParts_price()!=null) price=bean.getParts_price().toString();
                PartsJsonBean partsJsonBean=new PartsJsonBean(bean.getParts_id(),bean.getParts_name(),bean.getParts_model_id(),
                        bean.getParts_model_name(),unitPrice,amount,price);
                partsJsonBean.setParts_attribute_id(bean.getParts_attribute_id());
                partsJsonBean.setParts_attribute_name(bean.getParts_attribute_name());
                // The source's short image path goes into the target's save-path field.
                partsJsonBean.setImage_save_path(bean.getImage_short_path());
                partsJsonBean.setParts_serial_number(bean.getSerial_number());
                partsJsonBean.setParts_specification(bean.getSpecification());
                partsJsonBean.setParts_remark(bean.getRemark());
                partsJsonBean.setParts_preset_unit_price(bean.getParts_preset_unit_price());
                partsJsonBean.setC_parts_id(bean.getC_parts_id());
                partsJsonBean.setC_parts_name(bean.getC_parts_name());
                partsJsonBeans.add(partsJsonBean);
            }
        }
        return partsJsonBeans;
    }
    /**
     * Stock mapping: the part name and id come from the spare_parts fields. The bean's own id and
     * name fill the model id and model name. No price, amount or remark fields are set.
     */
    public static List<PartsJsonBean> partBeanToPartsJsonBeanForStock(List<PartBean> partBeans) {
        List<PartsJsonBean> partsJsonBeans=null;
        if (partBeans!=null&&partBeans.size()>0){
            partsJsonBeans=new ArrayList<>();
            for (PartBean bean:partBeans){
                PartsJsonBean partsJsonBean=new PartsJsonBean();
                partsJsonBean.setParts_name(bean.getSpare_parts_name());
                partsJsonBean.setParts_id(bean.getSpare_parts_id());
                partsJsonBean.setParts_model_id(bean.getId());
                partsJsonBean.setParts_model_name(bean.getName());
                partsJsonBean.setParts_serial_number(bean.getSerial_number());
                partsJsonBean.setParts_specification(bean.getSpecification());
                partsJsonBean.setImage_save_path(bean.getImage_short_path());
                partsJsonBean.setApply_num(bean.getApply_num());
                partsJsonBean.setApply_remark(bean.getApply_remark());

                partsJsonBean.setInout_type(bean.getInout_type());
                partsJsonBean.setInout_type_id(bean.getInout_type_id());
                partsJsonBean.setInout_type_name(bean.getInout_type_name());
                partsJsonBean.setC_parts_id(bean.getC_parts_id());
                partsJsonBean.setC_parts_name(bean.getC_parts_name());
                partsJsonBeans.add(partsJsonBean);
            }
        }
        return partsJsonBeans;
    }
    /**
     * Stock-return mapping: the part and model ids come from the parts fields, while the model
     * name comes from getName. The bean's own id is kept as stock_record_id instead of being used
     * as the model id.
     */
    public static List<PartsJsonBean> partBeanToPartsJsonBeanForStockForBack(List<PartBean> partBeans) {
        List<PartsJsonBean> partsJsonBeans=null;
        if (partBeans!=null&&partBeans.size()>0){
            partsJsonBeans=new ArrayList<>();
            for (PartBean bean:partBeans){
                PartsJsonBean partsJsonBean=new PartsJsonBean();
                partsJsonBean.setParts_name(bean.getParts_name());
                partsJsonBean.setParts_id(bean.getParts_id());
                partsJsonBean.setParts_model_id(bean.getParts_model_id());
                partsJsonBean.setParts_model_name(bean.getName());
                partsJsonBean.setParts_serial_number(bean.getSerial_number());
                partsJsonBean.setParts_specification(bean.getSpecification());
                partsJsonBean.setImage_save_path(bean.getImage_save_path());
                partsJsonBean.setApply_num(bean.getApply_num());
                partsJsonBean.setApply_remark(bean.getApply_remark());

                partsJsonBean.setInout_type(bean.getInout_type());
                partsJsonBean.setInout_type_id(bean.getInout_type_id());
                partsJsonBean.setInout_type_name(bean.getInout_type_name());

                partsJsonBean.setStock_record_id(bean.getId());
                partsJsonBean.setC_parts_id(bean.getC_parts_id());
                partsJsonBean.setC_parts_name(bean.getC_parts_name());
                partsJsonBeans.add(partsJsonBean);
            }
        }
        return partsJsonBeans;
    }
    /**
     * Charge-off mapping: it keeps order_parts_id to link each part to its order line. It sets no
     * in/out type, apply remark or price fields.
     */
    public static List<PartsJsonBean> partBeanToPartsJsonBeanForStockChargeOff(List<PartBean> partBeans) {
        List<PartsJsonBean> partsJsonBeans=null;
        if (partBeans!=null&&partBeans.size()>0){
            partsJsonBeans=new ArrayList<>();
            for (PartBean bean:partBeans){
                PartsJsonBean partsJsonBean=new PartsJsonBean();
                partsJsonBean.setParts_name(bean.getParts_name());
                partsJsonBean.setParts_id(bean.getParts_id());
                partsJsonBean.setParts_model_id(bean.getParts_model_id());
                partsJsonBean.setParts_model_name(bean.getParts_model_name());
                partsJsonBean.setParts_serial_number(bean.getSerial_number());
                partsJsonBean.setParts_specification(bean.getSpecification());
                partsJsonBean.setImage_save_path(bean.getImage_save_path());
                partsJsonBean.setApply_num(bean.getApply_num());
                partsJsonBean.setOrder_parts_id(bean.getOrder_parts_id());


                partsJsonBean.setC_parts_id(bean.getC_parts_id());
                partsJsonBean.setC_parts_name(bean.getC_parts_name());
                partsJsonBeans.add(partsJsonBean);
            }
        }
        return partsJsonBeans;
    }
    public static List<BrandJsonBean> BrandBeanToBrandJsonBean(List<BrandBean> brandBeans) {
        List<BrandJsonBean> brandJsonBeans=null;
        if (brandBeans!=null&&brandBeans.size()>0){
            brandJsonBeans=new ArrayList<>();
            for (BrandBean bean:brandBeans){
                // Concatenating with "" turns each id into its text form before it is passed on.
                // The amount is passed through unchanged.
                brandJsonBeans.add(new BrandJsonBean(""+bean.getBrand_id(),bean.getBrand_name(),
                        ""+bean.getProduct_id(),bean.getProduct_name(),
                        ""+bean.getModel_id(),bean.getModel_name(),bean.getAmount()));
            }
        }
        return brandJsonBeans;
    }

    public static List<OrderTaskIdsBean> OrderDetailBeanToOrderTaskIdsBean(List<OrderDetailBean> orderDetailBeans) {
        List<OrderTaskIdsBean> orderTaskIdsBeans=null;
        if (orderDetailBeans!=null&&orderDetailBeans.size()>0){
            orderTaskIdsBeans=new ArrayList<>();
            for (OrderDetailBean bean:orderDetailBeans){
                // Each element must have a non-null order, and that order must have a non-null
                // task_send. Otherwise a NullPointerException aborts the whole conversion and no
                // partial list is returned.
                orderTaskIdsBeans.add(new OrderTaskIdsBean(bean.getOrder().getId(),bean.getOrder().getTask_send().getId()));
            }
        }
        return orderTaskIdsBeans;
    }
}
