/*
 * Copies four fields from an order detail into a PDFBean for display: the electronic document's
 * file path, its image path, the order number as name and the servicer company as title.
 */
package com.soltezo.fix.server.utils;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.PDFBean;

public class PDFUtils {

    public static PDFBean getPDFBean(OrderDetailBean bean) {
        PDFBean pdfBean = new PDFBean();
        pdfBean.setUrl(bean.getOrder().getOrder_elec().getSave_path());
        pdfBean.setUrl_image(bean.getOrder().getOrder_elec().getSave_path_image());
        pdfBean.setName(bean.getOrder().getOrder_num());
        pdfBean.setTitle(bean.getOrder_service().getServicer_company_name());
        return pdfBean;

    }
}
