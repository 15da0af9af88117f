/*
 * Holds a parsed list of areas, each an id and name pair, plus a select flag that the screen sets
 * and clears itself.
 */
package com.ixreren.contractor.waitOrder;

import com.ixreren.contractor.model.ResultM;
import java.util.List;

/**
 * 省、市、区列表（city/getProvinceList.do 等）；select 为界面上的选中状态
 */
public class ProvinceListM {
    public ResultM result;
    public List<AreaBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<AreaBean> getData() {
        return data;
    }

    public static class AreaBean {
        public String areaId;
        public String areaName;
        /**
         * Defaults to false; as a boolean it cannot be null, unlike the string fields.
         */
        public boolean select;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Marks this area only; nothing here clears the others, so a single choice is up to the
         * caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
