/*
 * Holds a ResultM and a list of DataBean skills, each with an id, a name and an int check flag,
 * all with setters.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 技能分类（common/getSkillList.do）；check 1 为选中
 */
public class ExterSkillBean {
    public ResultM result;
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts at 0 and changes through setCheck; setSkillId and setSkillName let a caller build
         * an entry by hand.
         */
        public int check;
        public String skillId;
        public String skillName;

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public String getSkillId() {
            return skillId;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }
    }
}
