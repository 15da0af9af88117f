/*
 * Holds the fields of an upload request; version and platform are filled in when the object is
 * constructed.
 */
package com.ixreren.contractor.model;

import com.ixreren.contractor.share.Application;
import com.ixreren.contractor.utils.Tools;

public class UploadParmasModel {

    public String order_id;    //订单id数据
    public String user_id;     //项目负责人  用户id
    public String bus_type;    //名称 订单类型
    /**
     * Runs for every new instance, calling Tools.getVersion with the application instance.
     */
    public String app_version = Tools.getVersion(Application.getInstance());
    public String platform="App_Company";
    public String file_url;  //  文件地址

}
