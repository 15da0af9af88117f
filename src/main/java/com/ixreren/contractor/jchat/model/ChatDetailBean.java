/*
 * Plain holders for group-chat details: DataBean only nests MemsBean, whose four public String
 * fields are read back by plain getters.
 */
package com.ixreren.contractor.jchat.model;

/**
 * 群聊详情：mems 为成员
 */
public class ChatDetailBean {

    public static class DataBean {

        public static class MemsBean {
            public String nickName;
            public String role;
            public String icon;
            public String tel;

            public String getNickName() {
                return nickName;
            }

            public String getRole() {
                return role;
            }

            public String getIcon() {
                return icon;
            }

            public String getTel() {
                return tel;
            }
        }
    }
}
