/*
 * Holds full order detail: a status result plus one data object. The data object carries the
 * order's basic text fields, site coordinates, per-field edit flags, and lists of contacts,
 * pictures, files, notices, two send-back lists and grouped repair attributes. Every field is
 * public and also has a getter and setter that read or write it directly, with no copying or
 * checks. Flags and counts are strings matched against literal codes such as "1". Every field
 * starts null, including each list.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 订单详情资料
 */
public class OrderDetailZiLiaoM {
    public ResultM result;
    /**
     * data is a single object, not a list. It starts null, so check result before reading from
     * data.
     */
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    /**
     * Replaces the reference without validation; passing null clears it.
     */
    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * orderId is the only identifier on the data object and is held as text.
         */
        public String orderId;
        public String orderType; //订单类型名称
        /**
         * The status flag is a String, so compare it with "2".equals(orderStatusFlag) rather than
         * ==, which tests identity and can fail for equal text.
         */
        public String orderStatusFlag; //1 施工前 2 施工中 3 待内部验收 4 验收完成
        /**
         * This readable name pairs with orderStatusFlag, but nothing keeps the two consistent:
         * setting one leaves the other unchanged.
         */
        public String orderStatusFlagName;
        /**
         * "1".equals(isByOrder) is null-safe and returns false for a missing flag, whereas
         * isByOrder.equals("1") would throw on null.
         */
        public String isByOrder; //1 来自平台的订单
        /**
         * createVersion is stored as given, with no parsing.
         */
        public String createVersion;
        public String brandName; //品牌名称
        public String storeName; //店铺名称
        public String address; //施工地址
        /**
         * The coordinates are a nested object of two strings; the object and either coordinate may
         * be null.
         */
        public CoordinatesInfoBean coordinatesInfo; //施工地坐标
        public String weatherInfo; //施工当日天气
        public String workStartTime; //施工日期
        /**
         * work_days and work_height keep underscore names and matching getters getWork_days and
         * getWork_height, unlike the camelCase fields around them.
         */
        public String work_days; //施工天数
        public String work_height; //施工高度
        /**
         * workerNum is text, so a value such as "3" must be parsed before arithmetic; a null or
         * blank value makes Integer.parseInt throw.
         */
        public String workerNum; //施工人数
        /**
         * description is held separately from remarks; nothing here merges or compares the two.
         */
        public String description;
        public String remarks; //备注
        /**
         * The amount is kept as text, so exact arithmetic means converting it first, for example
         * new BigDecimal("12.50"); null must be checked before converting.
         */
        public String dueInAmount; //本单待收金额
        /**
         * dueInRemarks pairs with dueInAmount, but each is set independently.
         */
        public String dueInRemarks;
        /**
         * The flag object itself can be null, in which case none of the edit flags can be read.
         */
        public EditCyOrderFlagBean editCyOrderFlag; //各项是否可修改，"1" 可修改
        /**
         * The lists are shared by reference: a caller that adds to getLinkManInfo() changes this
         * object's list, and a setter keeps the caller's list rather than a copy.
         */
        public List<LinkManInfoBean> linkManInfo; //联系人
        public List<PicListBean> picList;
        public List<FileListBean> fileList;
        public List<AnnouncementsBean> announcements; //注意事项
        /**
         * hj_sendBack and ysd_sendBack share the code and name shape of announcements but are
         * distinct types, so one list cannot be assigned to another.
         */
        public List<Hj_sendBackBean> hj_sendBack;
        public List<Ysd_sendBackBean> ysd_sendBack;
        /**
         * The field is attrGroupList while its element type is OrderAttrListBean; the getter and
         * setter follow the field name.
         */
        public List<OrderAttrListBean> attrGroupList; //报修内容分组

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderStatusFlag() {
            return orderStatusFlag;
        }

        public void setOrderStatusFlag(String orderStatusFlag) {
            this.orderStatusFlag = orderStatusFlag;
        }

        public String getOrderStatusFlagName() {
            return orderStatusFlagName;
        }

        public void setOrderStatusFlagName(String orderStatusFlagName) {
            this.orderStatusFlagName = orderStatusFlagName;
        }

        public String getIsByOrder() {
            return isByOrder;
        }

        public void setIsByOrder(String isByOrder) {
            this.isByOrder = isByOrder;
        }

        public String getCreateVersion() {
            return createVersion;
        }

        public void setCreateVersion(String createVersion) {
            this.createVersion = createVersion;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public CoordinatesInfoBean getCoordinatesInfo() {
            return coordinatesInfo;
        }

        public void setCoordinatesInfo(CoordinatesInfoBean coordinatesInfo) {
            this.coordinatesInfo = coordinatesInfo;
        }

        public String getWeatherInfo() {
            return weatherInfo;
        }

        public void setWeatherInfo(String weatherInfo) {
            this.weatherInfo = weatherInfo;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(String workStartTime) {
            this.workStartTime = workStartTime;
        }

        public String getWork_days() {
            return work_days;
        }

        public void setWork_days(String work_days) {
            this.work_days = work_days;
        }

        public String getWork_height() {
            return work_height;
        }

        public void setWork_height(String work_height) {
            this.work_height = work_height;
        }

        public String getWorkerNum() {
            return workerNum;
        }

        public void setWorkerNum(String workerNum) {
            this.workerNum = workerNum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getDueInAmount() {
            return dueInAmount;
        }

        /**
         * Accepts any text; nothing checks that the value is a number.
         */
        public void setDueInAmount(String dueInAmount) {
            this.dueInAmount = dueInAmount;
        }

        public String getDueInRemarks() {
            return dueInRemarks;
        }

        public void setDueInRemarks(String dueInRemarks) {
            this.dueInRemarks = dueInRemarks;
        }

        /**
         * Returns the held flag object, so writing its flags changes this order detail directly.
         */
        public EditCyOrderFlagBean getEditCyOrderFlag() {
            return editCyOrderFlag;
        }

        public void setEditCyOrderFlag(EditCyOrderFlagBean editCyOrderFlag) {
            this.editCyOrderFlag = editCyOrderFlag;
        }

        public List<LinkManInfoBean> getLinkManInfo() {
            return linkManInfo;
        }

        /**
         * Stores the passed list itself, so later changes by the caller show here too.
         */
        public void setLinkManInfo(List<LinkManInfoBean> linkManInfo) {
            this.linkManInfo = linkManInfo;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public List<AnnouncementsBean> getAnnouncements() {
            return announcements;
        }

        public void setAnnouncements(List<AnnouncementsBean> announcements) {
            this.announcements = announcements;
        }

        public List<Hj_sendBackBean> getHj_sendBack() {
            return hj_sendBack;
        }

        public void setHj_sendBack(List<Hj_sendBackBean> hj_sendBack) {
            this.hj_sendBack = hj_sendBack;
        }

        public List<Ysd_sendBackBean> getYsd_sendBack() {
            return ysd_sendBack;
        }

        public void setYsd_sendBack(List<Ysd_sendBackBean> ysd_sendBack) {
            this.ysd_sendBack = ysd_sendBack;
        }

        public List<OrderAttrListBean> getAttrGroupList() {
            return attrGroupList;
        }

        public void setAttrGroupList(List<OrderAttrListBean> attrGroupList) {
            this.attrGroupList = attrGroupList;
        }

        /**
         * Latitude and longitude are strings; a map caller must parse both, and a null or empty
         * value makes Double.parseDouble throw.
         */
        public static class CoordinatesInfoBean {
            public String latitude;
            public String longitude;

            public String getLatitude() {
                return latitude;
            }

            /**
             * Setters assign directly with no format check, so any text, including an empty
             * string, is stored.
             */
            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

        }

        /**
         * Six independent flags, one per editable part of the order. A null-safe check such as
         * "1".equals(timeFlag) treats a missing flag like any value other than "1".
         */
        public static class EditCyOrderFlagBean {
            public String addressFlag;
            public String orderTypeFlag;
            public String remarksFlag;
            public String principalFlag;
            public String timeFlag;
            public String workHeightFlag;

            public String getAddressFlag() {
                return addressFlag;
            }

            public void setAddressFlag(String addressFlag) {
                this.addressFlag = addressFlag;
            }

            public String getOrderTypeFlag() {
                return orderTypeFlag;
            }

            public void setOrderTypeFlag(String orderTypeFlag) {
                this.orderTypeFlag = orderTypeFlag;
            }

            public String getRemarksFlag() {
                return remarksFlag;
            }

            public void setRemarksFlag(String remarksFlag) {
                this.remarksFlag = remarksFlag;
            }

            public String getPrincipalFlag() {
                return principalFlag;
            }

            public void setPrincipalFlag(String principalFlag) {
                this.principalFlag = principalFlag;
            }

            public String getTimeFlag() {
                return timeFlag;
            }

            public void setTimeFlag(String timeFlag) {
                this.timeFlag = timeFlag;
            }

            public String getWorkHeightFlag() {
                return workHeightFlag;
            }

            public void setWorkHeightFlag(String workHeightFlag) {
                this.workHeightFlag = workHeightFlag;
            }

        }

        /**
         * One contact with an id, name, phone and role, all strings; the role is free text here.
         */
        public static class LinkManInfoBean {
            public String linkManId;
            public String linkManName;
            /**
             * The phone is a String, so leading zeros and any separators are kept exactly as
             * given.
             */
            public String linkManTel;
            public String linkManRole;

            public String getLinkManId() {
                return linkManId;
            }

            public void setLinkManId(String linkManId) {
                this.linkManId = linkManId;
            }

            public String getLinkManName() {
                return linkManName;
            }

            public void setLinkManName(String linkManName) {
                this.linkManName = linkManName;
            }

            public String getLinkManTel() {
                return linkManTel;
            }

            public void setLinkManTel(String linkManTel) {
                this.linkManTel = linkManTel;
            }

            public String getLinkManRole() {
                return linkManRole;
            }

            public void setLinkManRole(String linkManRole) {
                this.linkManRole = linkManRole;
            }

        }

        /**
         * Two URLs per picture, a small one and the original. They are independent fields, so
         * either can be null while the other is set.
         */
        public static class PicListBean {
            public String smallImgUrl;
            public String originImgUrl;

            public String getSmallImgUrl() {
                return smallImgUrl;
            }

            public void setSmallImgUrl(String smallImgUrl) {
                this.smallImgUrl = smallImgUrl;
            }

            public String getOriginImgUrl() {
                return originImgUrl;
            }

            public void setOriginImgUrl(String originImgUrl) {
                this.originImgUrl = originImgUrl;
            }

        }

        /**
         * Adds a name and a type to the small and original URL pair. The type is a plain string,
         * so a value outside the two noted ones passes through unchecked.
         */
        public static class FileListBean {
            public String fileName;
            public String fileType; //"image" 或 "file"
            public String smallFileUrl;
            public String originFileUrl;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getSmallFileUrl() {
                return smallFileUrl;
            }

            public void setSmallFileUrl(String smallFileUrl) {
                this.smallFileUrl = smallFileUrl;
            }

            public String getOriginFileUrl() {
                return originFileUrl;
            }

            public void setOriginFileUrl(String originFileUrl) {
                this.originFileUrl = originFileUrl;
            }

        }

        /**
         * A code and name pair; nothing here checks that the code is unique within the list.
         */
        public static class AnnouncementsBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * Same code and name shape as the notices, held in its own list.
         */
        public static class Hj_sendBackBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * Same code and name shape again, for the second send-back list.
         */
        public static class Ysd_sendBackBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * One group of repair attributes: a group id, a picture URL and picture flag text, plus
         * the key and value rows of the group.
         */
        public static class OrderAttrListBean {
            public String groupId;
            public String showPicUrl;
            /**
             * picFlagInfo is held as given; nothing here links it to showPicUrl.
             */
            public String picFlagInfo;
            /**
             * The field name attrKvList and the element type OrderAttrVosBean differ; the getter
             * and setter follow the field name.
             */
            public List<OrderAttrVosBean> attrKvList;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getShowPicUrl() {
                return showPicUrl;
            }

            public void setShowPicUrl(String showPicUrl) {
                this.showPicUrl = showPicUrl;
            }

            public String getPicFlagInfo() {
                return picFlagInfo;
            }

            public void setPicFlagInfo(String picFlagInfo) {
                this.picFlagInfo = picFlagInfo;
            }

            public List<OrderAttrVosBean> getAttrKvList() {
                return attrKvList;
            }

            public void setAttrKvList(List<OrderAttrVosBean> attrKvList) {
                this.attrKvList = attrKvList;
            }

            /**
             * One displayed key and value row with two display flags. Both flags are strings, so
             * "1".equals(...) tests them and null counts as off.
             */
            public static class OrderAttrVosBean {
                /**
                 * Key and value are shown as text, and either may be null.
                 */
                public String key;
                public String value;
                public String thickening; //"1" 加粗
                public String ash; //"1" 置灰

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getThickening() {
                    return thickening;
                }

                public void setThickening(String thickening) {
                    this.thickening = thickening;
                }

                public String getAsh() {
                    return ash;
                }

                public void setAsh(String ash) {
                    this.ash = ash;
                }

            }
        }
    }
}
