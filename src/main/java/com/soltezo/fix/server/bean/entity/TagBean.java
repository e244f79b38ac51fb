package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TagBean extends BaseBean implements Serializable {
    private List<ListBean> list;
    private String tags_name;
    private String instructions_prompt;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTags_name() {
        return tags_name;
    }

    public void setTags_name(String tags_name) {
        this.tags_name = tags_name;
    }

    public String getInstructions_prompt() {
        return instructions_prompt;
    }

    public void setInstructions_prompt(String instructions_prompt) {
        this.instructions_prompt = instructions_prompt;
    }

    public static class ListBean implements Serializable {
        private int maxLine;
        private String tags_pname;
        private String tags_name;
        private String deal_remark_prompt;
        private String repair_summary_prompt;
        private String tags_id;
        private boolean select;
        private String trouble_describle_prompt;

        public int getMaxLine() {
            return maxLine;
        }

        public void setMaxLine(int maxLine) {
            this.maxLine = maxLine;
        }

        public String getTags_pname() {
            return tags_pname;
        }

        public void setTags_pname(String tags_pname) {
            this.tags_pname = tags_pname;
        }

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }

        public String getDeal_remark_prompt() {
            return deal_remark_prompt;
        }

        public void setDeal_remark_prompt(String deal_remark_prompt) {
            this.deal_remark_prompt = deal_remark_prompt;
        }

        public String getRepair_summary_prompt() {
            return repair_summary_prompt;
        }

        public void setRepair_summary_prompt(String repair_summary_prompt) {
            this.repair_summary_prompt = repair_summary_prompt;
        }

        public String getTags_id() {
            return tags_id;
        }

        public void setTags_id(String tags_id) {
            this.tags_id = tags_id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTrouble_describle_prompt() {
            return trouble_describle_prompt;
        }

        public void setTrouble_describle_prompt(String trouble_describle_prompt) {
            this.trouble_describle_prompt = trouble_describle_prompt;
        }

        /** Same tag when the tags_id match (TagFragment checks the selected list with contains). */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ListBean)) return false;
            return tags_id != null && tags_id.equals(((ListBean) o).tags_id);
        }

        @Override
        public int hashCode() {
            return tags_id == null ? 0 : tags_id.hashCode();
        }
    }
}
