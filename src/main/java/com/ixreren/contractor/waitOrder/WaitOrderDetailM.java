/*
 * Holds one parsed order detail: a result status and a DataBean with the order's store, address,
 * coordinates, timing, notices, attribute groups, pictures, files and flag strings. Every scalar
 * is a string, so flags such as isByQuote or orderStatusFlag are compared as text, and amounts
 * such as dueInAmount must be parsed before use. Nested bean classes give each list its element
 * shape, and the three code-and-name lists share one layout although they are separate types.
 */
package com.ixreren.contractor.waitOrder;

import com.ixreren.contractor.model.ResultM;
import java.util.List;

/**
 * 待接单详情（waitOrder/orderDetail.do）
 */
public class WaitOrderDetailM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String storeName;
        public String address;
        /**
         * Latitude and longitude come as strings in their own bean, so a map or distance call must
         * parse both and handle a missing bean.
         */
        public CoordinatesInfoBean coordinatesInfo;
        public String isByQuote;
        public String isBuygzzrx;
        public String createVersion;
        public String brandName;
        /**
         * Each group lists key-value rows typed by the nested OrderAttrListBean.OrderAttrVosBean,
         * which is only a holder for that row type.
         */
        public List<AttrGroupListBean> attrGroupList;
        public String notice;
        public String bxNotice;
        public String orderType;
        public String orderId;
        public String workStartTime;
        public String weatherInfo;
        public String description;
        /**
         * Pictures come as pairs of a small and an original URL, so a list can show the small one
         * and open the original.
         */
        public List<PicListBean> picList;
        public String dueInAmount;
        /**
         * announcements, hj_sendBack and ysd_sendBack all hold code and name pairs, each in its
         * own identical class, so one cannot be passed where another is expected.
         */
        public List<AnnouncementsBean> announcements;
        public List<Hj_sendBackBean> hj_sendBack;
        public List<Ysd_sendBackBean> ysd_sendBack;
        public String isByOrder;
        public String remarks;
        /**
         * Files carry a name, a type and both a small and an original URL, unlike picList, which
         * has no name or type.
         */
        public List<FileListBean> fileList;
        public String orderStatusFlag;
        public String jdApplyRemarks;

        public String getStoreName() {
            return storeName;
        }

        public String getAddress() {
            return address;
        }

        public CoordinatesInfoBean getCoordinatesInfo() {
            return coordinatesInfo;
        }

        public String getIsByQuote() {
            return isByQuote;
        }

        public String getIsBuygzzrx() {
            return isBuygzzrx;
        }

        public String getCreateVersion() {
            return createVersion;
        }

        public String getBrandName() {
            return brandName;
        }

        public List<AttrGroupListBean> getAttrGroupList() {
            return attrGroupList;
        }

        public String getNotice() {
            return notice;
        }

        public String getBxNotice() {
            return bxNotice;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public String getWeatherInfo() {
            return weatherInfo;
        }

        public String getDescription() {
            return description;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public String getDueInAmount() {
            return dueInAmount;
        }

        public List<AnnouncementsBean> getAnnouncements() {
            return announcements;
        }

        public List<Hj_sendBackBean> getHj_sendBack() {
            return hj_sendBack;
        }

        public List<Ysd_sendBackBean> getYsd_sendBack() {
            return ysd_sendBack;
        }

        public String getIsByOrder() {
            return isByOrder;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public String getOrderStatusFlag() {
            return orderStatusFlag;
        }

        public String getJdApplyRemarks() {
            return jdApplyRemarks;
        }

        /**
         * A code with its display name, the same two fields as Hj_sendBackBean and
         * Ysd_sendBackBean.
         */
        public static class AnnouncementsBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One attribute group: its rows, a picture URL, its picture info and a group id.
         */
        public static class AttrGroupListBean {
            public List<OrderAttrListBean.OrderAttrVosBean> attrKvList;
            public String showPicUrl;
            public String picFlagInfo;
            public String groupId;

            public List<OrderAttrListBean.OrderAttrVosBean> getAttrKvList() {
                return attrKvList;
            }

            public String getShowPicUrl() {
                return showPicUrl;
            }

            public String getPicFlagInfo() {
                return picFlagInfo;
            }

            public String getGroupId() {
                return groupId;
            }
        }

        /**
         * Both values stay strings and must be parsed before use as a position.
         */
        public static class CoordinatesInfoBean {
            public String latitude;
            public String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }

        /**
         * fileType is kept as text; the small URL can serve as a preview and the origin URL as the
         * full file.
         */
        public static class FileListBean {
            public String originFileUrl;
            public String fileName;
            public String fileType;
            public String smallFileUrl;

            public String getOriginFileUrl() {
                return originFileUrl;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileType() {
                return fileType;
            }

            public String getSmallFileUrl() {
                return smallFileUrl;
            }
        }

        /**
         * Shares the code and name layout of AnnouncementsBean.
         */
        public static class Hj_sendBackBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Has no fields of its own; it only namespaces OrderAttrVosBean for attrKvList.
         */
        public static class OrderAttrListBean {

            /**
             * One attribute row: key and value, plus thickening and ash strings kept as they
             * arrive.
             */
            public static class OrderAttrVosBean {
                public String key;
                public String value;
                public String thickening;
                public String ash;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public String getThickening() {
                    return thickening;
                }

                public String getAsh() {
                    return ash;
                }
            }
        }

        /**
         * smallImgUrl and originImgUrl are separate fields, so either can be null while the other
         * is set.
         */
        public static class PicListBean {
            public String smallImgUrl;
            public String originImgUrl;

            public String getSmallImgUrl() {
                return smallImgUrl;
            }

            public String getOriginImgUrl() {
                return originImgUrl;
            }
        }

        /**
         * Same shape as Hj_sendBackBean, but kept as its own type.
         */
        public static class Ysd_sendBackBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
