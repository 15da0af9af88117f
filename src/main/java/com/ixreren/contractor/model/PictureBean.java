/*
 * Describes one work picture or video as plain fields with getters and setters. Because pictureurl
 * is filled in both cases, read isVideo rather than the addresses to decide whether to show an
 * image or play a video.
 */
package com.ixreren.contractor.model;

/**
 * 施工图片或视频
 */
public class PictureBean {
    public String pictureurl;    //图片地址，视频时同 videoUrl
    public String videoUrl;      //视频地址，图片时为空
    public String smallPicture;  //视频缩略图
    /**
     * file_id is a string whose format is not checked here.
     */
    public String file_id;
    public int isVideo;          //1 视频，0 图片
    /**
     * Both flags are ints that default to 0, so a new bean counts as an unselected picture until
     * they are set.
     */
    public int check;            //1 选中

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSmallPicture() {
        return smallPicture;
    }

    public void setSmallPicture(String smallPicture) {
        this.smallPicture = smallPicture;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
