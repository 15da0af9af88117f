/*
 * Only declares nested types: ObjectBean is empty, and SkillListBean holds a skill name and an int
 * check, both read-only through getters.
 */
package com.ixreren.contractor.model;

/**
 * 外聘师傅的技能：check 1 为选中
 */
public class ExterMasterSkillM {

    public static class ObjectBean {

        public static class SkillListBean {
            public String skillName;
            public int check;

            public String getSkillName() {
                return skillName;
            }

            public int getCheck() {
                return check;
            }
        }
    }
}
