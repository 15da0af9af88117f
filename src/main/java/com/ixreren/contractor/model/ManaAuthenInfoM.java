/*
 * Holds an identity-card OCR response with the same layout as IdentifyMessM, a ResultM plus a
 * DataBean of front text, back text and image URLs, but every nested type is declared anew here.
 * Instances of the two models therefore cannot be assigned to each other, and moving data between
 * them means copying each field. Accessors read and write the public fields directly with no
 * checks; String fields start as "" and nested objects start null.
 */
package com.ixreren.contractor.model;

import java.io.Serializable;

/**
 * OCR认证返回参数
 */

public class ManaAuthenInfoM {
    /**
     * The outer class does not implement Serializable although DataBean does, so a whole
     * ManaAuthenInfoM cannot go through Java serialization while its data part alone can.
     */
    public ResultM result;
    /**
     * Null until set; check it before reading frontInfo, versoInfo or headImg through it.
     */
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * photoId appears here, in FrontInfo and in VersoInfo as three separate fields with no
         * link between them.
         */
        public String photoId = "";
        public FrontInfo frontInfo;
        public VersoInfo versoInfo;
        /**
         * Has no default and stays null until set, the same as frontInfo and versoInfo.
         */
        public HeadImg headImg;

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public FrontInfo getFrontInfo() {
            return frontInfo;
        }

        public void setFrontInfo(FrontInfo frontInfo) {
            this.frontInfo = frontInfo;
        }

        public VersoInfo getVersoInfo() {
            return versoInfo;
        }

        public void setVersoInfo(VersoInfo versoInfo) {
            this.versoInfo = versoInfo;
        }

        public HeadImg getHeadImg() {
            return headImg;
        }

        public void setHeadImg(HeadImg headImg) {
            this.headImg = headImg;
        }

        /**
         * 正面信息
         */
        public static class FrontInfo implements Serializable {
            /**
             * Text fields start as "" so reading an unset one gives an empty string; the setters
             * still accept null and store it as given.
             */
            public String userName = "";
            public String gender = "";
            public String nation = "";
            public String birthday = "";
            public String regAddress = "";
            /**
             * A plain String; no format or length check is made on the card number here.
             */
            public String cardNo = "";
            public String photoId = "";
            /**
             * Null until set, so check it before reading the front image URLs.
             */
            public FrontImg frontImg;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getRegAddress() {
                return regAddress;
            }

            public void setRegAddress(String regAddress) {
                this.regAddress = regAddress;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            public FrontImg getFrontImg() {
                return frontImg;
            }

            public void setFrontImg(FrontImg frontImg) {
                this.frontImg = frontImg;
            }

            /**
             * 正面照片路径
             */
            public static class FrontImg implements Serializable {
                /**
                 * The small and origin URLs are stored independently; neither is derived from the
                 * other.
                 */
                public String smallImgUrl = "";
                public String originImgUrl = "";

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
        }

        /**
         * 反面信息
         */
        public static class VersoInfo implements Serializable {
            public String licAuth = "";     //签发机关
            public String effectiveDate = "";//有效期限
            /**
             * Declared among the other fields here, while VersoInfo in IdentifyMessM declares it
             * after its accessors; field order has no effect in Java, so both classes hold the
             * same data.
             */
            public VersoImg versoImg;
            public String photoId = "";

            public String getLicAuth() {
                return licAuth;
            }

            public void setLicAuth(String licAuth) {
                this.licAuth = licAuth;
            }

            public String getEffectiveDate() {
                return effectiveDate;
            }

            public void setEffectiveDate(String effectiveDate) {
                this.effectiveDate = effectiveDate;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            public VersoImg getVersoImg() {
                return versoImg;
            }

            public void setVersoImg(VersoImg versoImg) {
                this.versoImg = versoImg;
            }

            /**
             * 反面照片路径
             */
            public static class VersoImg implements Serializable {
                public String smallImgUrl = "";
                public String originImgUrl = "";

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

        }

        /**
         * 人像面信息
         */
        public static class HeadImg implements Serializable {
            /**
             * Shares its two fields with FrontImg and VersoImg but is a distinct type, so values
             * must be copied field by field between them.
             */
            public String smallImgUrl = "";
            public String originImgUrl = "";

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
    }
}
