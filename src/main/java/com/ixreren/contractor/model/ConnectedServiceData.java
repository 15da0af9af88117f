/*
 * Models a two-level list of business categories. Each parent carries a code, a name, an icon and
 * a selection flag, a list of child entries, and a second child list held separately. Child
 * entries carry their own code, name and selection flag. Both levels override toString, so a whole
 * parent prints as one string with its children nested inside.
 */
package com.ixreren.contractor.model;

import java.util.List;

public class ConnectedServiceData {

    /**
     * Public and also behind accessors; null until set, and stored by reference.
     */
    public List<BusParentBean> data;

    public List<BusParentBean> getData() {
        return data;
    }

    public void setData(List<BusParentBean> data) {
        this.data = data;
    }

    public static class BusParentBean {

        public String busCode;
        public String busName;
        public String busIcon;
        /**
         * selectFlag is a String at both levels, not a boolean. Nothing here converts it or keeps
         * the parent and child flags in step.
         */
        public String selectFlag;
        public List<ChildBusBean> childBusList;

        @Override
        public String toString() {
            return "BusParentBean{" +
                    "busCode='" + busCode + '\'' +
                    ", busName='" + busName + '\'' +
                    ", busIcon='" + busIcon + '\'' +
                    ", selectFlag='" + selectFlag + '\'' +
                    ", childBusList=" + childBusList +
                    ", slectedList=" + slectedList +
                    '}';
        }

        public List<ChildBusBean> getSlectedList() {
            return slectedList;
        }

        public void setSlectedList(List<ChildBusBean> slectedList) {
            this.slectedList = slectedList;
        }

        /**
         * Package-private, unlike the public fields above, so code outside this package reaches it
         * only through getSlectedList and setSlectedList. Nothing in this class fills it from
         * childBusList.
         */
        List<ChildBusBean> slectedList;

        public String getBusCode() {
            return busCode;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public String getBusIcon() {
            return busIcon;
        }

        public void setBusIcon(String busIcon) {
            this.busIcon = busIcon;
        }

        public String getSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(String selectFlag) {
            this.selectFlag = selectFlag;
        }

        public List<ChildBusBean> getChildBusList() {
            return childBusList;
        }

        public void setChildBusList(List<ChildBusBean> childBusList) {
            this.childBusList = childBusList;
        }

        /**
         * Static nested, so child entries can be created without a parent instance.
         */
        public static class ChildBusBean {

            public String busCode;
            public String busName;
            public String selectFlag;

            @Override
            public String toString() {
                return "ChildBusBean{" +
                        "busCode='" + busCode + '\'' +
                        ", busName='" + busName + '\'' +
                        ", selectFlag='" + selectFlag + '\'' +
                        '}';
            }

            public String getSelectFlag() {
                return selectFlag;
            }

            public void setSelectFlag(String selectFlag) {
                this.selectFlag = selectFlag;
            }

            public String getBusName() {
                return busName;
            }

            public void setBusName(String busName) {
                this.busName = busName;
            }

            public String getBusCode() {
                return busCode;
            }

            public void setBusCode(String busCode) {
                this.busCode = busCode;
            }
        }
    }
}
