/*
 * Shows the detail of one order. It fetches the order's attributes, work requirement, site
 * pictures and attached files from the server, then fills a text block, a picture grid and a
 * horizontal file list. onCreate binds the views, builds the two adapters around the activity's
 * own pic_list and file_list, and then requests the data. The response callback runs setView,
 * which appends into those same lists and notifies the adapters. Tapping a site picture opens a
 * pager over all decoded picture URLs; tapping an image file previews it; a PDF opens in a
 * template viewer; any other file is downloaded on a worker thread and opened through mHandler
 * once written.
 */
package com.ixreren.contractor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.model.BaoXiuContentDetailModel;
import com.ixreren.contractor.persenter.CommonPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.OpenFileUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.view.CustomGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

import photoview.ImagePagerActivity;

/**
 * 报修内容
 */
public class BaoXiuContentDetailActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {
    /**
     * orderId, and groupId below, come from the launching intent's extras and are the only
     * parameters of the detail request.
     */
    private String orderId;
    @Bind(R.id.tv_options)
    TextView tv_options;
    @Bind(R.id.layout_file_onLines)
    LinearLayout layout_file_onLines;
    @Bind(R.id.rv_files_list)
    RecyclerView rv_files_list;
    @Bind(R.id.layout_baoxiu_desc)
    LinearLayout layout_baoxiu_desc;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.layout_baoxiu_pic)
    LinearLayout layout_baoxiu_pic;
    @Bind(R.id.gv_image_list )
    CustomGridView gv_image_list;
    /**
     * Both lists are handed by reference to the adapters in initView, so setView fills the
     * adapters just by appending here and calling notifyDataSetChanged.
     */
    private ArrayList<BaoXiuContentDetailModel.DataBean.WorkSitePicturesBean> pic_list = new ArrayList<>();
    private ArrayList<BaoXiuContentDetailModel.DataBean.OrderGraphBean> file_list = new ArrayList<>();
    private PicAdapter picAdapter;
    private GalleryAdapter galleryAdapter;//文件列表适配器
    /**
     * Holds the last response from getData. setWorkSitePictures reads its pictures from this field
     * rather than from a parameter, so the field must be set before setView runs.
     */
    private BaoXiuContentDetailModel model;
    /**
     * Holds the most recently downloaded attachment. The download thread writes it, mHandler reads
     * it to open the file, and it is deleted before the next non-PDF download.
     */
    private File file;
    /**
     * The handler is created while the activity is constructed on the main thread, so it binds to
     * the main looper and handleMessage runs there. what == 1 is the only message; it is sent
     * after a download finishes and opens file if the field is set.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (file != null) {
                        OpenFileUtils utils = new OpenFileUtils();
                        utils.openFile(BaoXiuContentDetailActivity.this, file);
                    }
                    break;
            }
        }
    };
    private String groupId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xiu_contrent_detail);
        // Binding must come before initView, which uses the bound views. initView must come before
        // getData so the adapters exist when the response reaches setView.
        ButterKnife.bind(this);
        changeTitle("报修内容");
        orderId = getIntent().getStringExtra("orderId");
        groupId = getIntent().getStringExtra("groupId");
        initView();
        getData();
    }

    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }
    private void initView() {
        picAdapter = new PicAdapter(this, pic_list);
        gv_image_list.setAdapter(picAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaoXiuContentDetailActivity.this);
        // The file list scrolls horizontally, while the picture grid uses picAdapter over
        // pic_list.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_files_list.setLayoutManager(linearLayoutManager);
        galleryAdapter = new GalleryAdapter(BaoXiuContentDetailActivity.this, file_list);
        rv_files_list.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(file_list.get(position).getBigUrl()) && !TextUtils.isEmpty(file_list.get(position).getPicName())) {
                    if ("image".equals(file_list.get(position).getFileType())) {
                        YuLanPic(file_list.get(position).getBigUrl());
                    }
                    if ("file".equals(file_list.get(position).getFileType())) {
                        if (file_list.get(position).getBigUrl().contains(".pdf")) {
                            Intent intent = new Intent(BaoXiuContentDetailActivity.this, ContractTemplateActivity.class);
                            intent.putExtra("pdfUrl", file_list.get(position).getBigUrl());
                            intent.putExtra("title", file_list.get(position).getPicName());
                            startActivity(intent);
                        } else {
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                            DownLoadFile(file_list.get(position));
                        }
                    }
                }
            }
        });
    }

    public void YuLanPic(String bigUrl) {
        // The pager gets a one-element URL array, so index 0 is the only valid start position.
        String[] aStrings = new String[]{bigUrl};
        Intent intent1 = new Intent(BaoXiuContentDetailActivity.this, ImagePagerActivity.class);

        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }

    /**
     * 判断sd卡是否已挂载
     *
     * @return
     */
    private boolean isExistSd() {
        // Returns true only for the MEDIA_MOUNTED state. A read-only mount reports
        // MEDIA_MOUNTED_READ_ONLY and counts as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 下载文件
     */
    private void DownLoadFile(final BaoXiuContentDetailModel.DataBean.OrderGraphBean fileListBean) {
        // Runs the download off the main thread. The returned file, or null when storage is not
        // mounted, replaces the file field. Any exception is only printed and leaves the field as
        // it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file = getFileFromServer(fileListBean.getBigUrl(), fileListBean.getPicName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 下载文件
     *
     * @param path     文件路径
     * @param fileName 文件名
     * @return
     * @throws Exception
     */
    public File getFileFromServer(String path, String fileName) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (isExistSd()) {
            File dir = Environment.getExternalStorageDirectory();
            // The target is fileName inside the external storage root. Both paths are
            // canonicalized, and the target must start with the root path, so a name such as
            // '../x.doc' is rejected with an IOException before any connection opens.
            File file = new File(dir, fileName);
            String dirPath = dir.getCanonicalPath();
            // Appending the separator stops a sibling path such as '/storage/emulated/0x/a' from
            // matching the prefix '/storage/emulated/0'.
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            if (!file.getCanonicalPath().startsWith(dirPath)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect step is limited, to 5000 ms.
            conn.setConnectTimeout(5000);
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                long l = conn.getContentLength();
                is = conn.getInputStream();
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            } finally {
                // The nested finally blocks close the output, then the input, then disconnect, so
                // each later step still runs if an earlier close throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                }
            }
            // The field is set before message 1 is sent, so the handler sees the finished file and
            // opens it on the main thread.
            this.file = file;
            mHandler.sendEmptyMessage(1);
            return file;
        } else {
            // Without mounted storage nothing is downloaded and no message is sent.
            return null;
        }
    }

    private void getData() {
        // POSTs orderId and groupId as a JSON body encoded together with the 'tel' preference. The
        // listener parses the reply into BaoXiuContentDetailModel, and doWork stores it in model
        // before calling setView, which depends on that field.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "waitOrder/getDetailOrderAttrInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("groupId", groupId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BaoXiuContentDetailModel>(this, true, BaoXiuContentDetailModel.class) {
            @Override
            public void doWork(BaoXiuContentDetailModel data, String isOne) {
                model = data;
                setView(model);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    private void setView(BaoXiuContentDetailModel model) {
        if ((model.getData() != null) && (model.getData().getAttrBaseInfo() != null) && (model.getData().getAttrBaseInfo().size()>0)) {
            // Builds one 'key:value' line per attribute and skips an empty key or value part.
            // Newlines go only between entries, so [(Area,10),("",x)] gives 'Area:10', a newline,
            // then 'x'. With no attributes, tv_options keeps its layout text.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < model.getData().getAttrBaseInfo().size(); i++) {
                if (!TextUtils.isEmpty(model.getData().getAttrBaseInfo().get(i).getKey())) {
                    sb.append(model.getData().getAttrBaseInfo().get(i).getKey() + ":");
                }
                if (!TextUtils.isEmpty(model.getData().getAttrBaseInfo().get(i).getValue())) {
                    sb.append(model.getData().getAttrBaseInfo().get(i).getValue());
                }
                if (i != model.getData().getAttrBaseInfo().size() -1){
                    sb.append("\n");
                }
            }
            tv_options.setText(sb.toString());

        }
        // Each of the three sections below is shown only when its data is present and is hidden
        // otherwise. Appending adds to whatever the lists already hold.
        if ((model.getData() != null) && (model.getData().getWorkSitePictures() != null) && (model.getData().getWorkSitePictures().size() > 0)) {
            setWorkSitePictures();
        }else{
            layout_baoxiu_pic.setVisibility(View.GONE);
        }
        if ((model.getData() != null) && !TextUtils.isEmpty(model.getData().getWorkRequire())){
            layout_baoxiu_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(model.getData().getWorkRequire());
        }else{
            layout_baoxiu_desc.setVisibility(View.GONE);
        }
        if ((model.getData() != null) && (model.getData().getOrderGraph() != null) && (model.getData().getOrderGraph().size() > 0)){
            layout_file_onLines.setVisibility(View.VISIBLE);
            file_list.addAll(model.getData().getOrderGraph());
            galleryAdapter.notifyDataSetChanged();
        }else{
            layout_file_onLines.setVisibility(View.GONE);
        }
    }

    private void setWorkSitePictures() {
        // Shows the picture section and appends the model's site pictures to pic_list, which
        // picAdapter displays.
        layout_baoxiu_pic.setVisibility(View.VISIBLE);
        pic_list.addAll(model.getData().getWorkSitePictures());
        picAdapter.notifyDataSetChanged();
    }

    /**
     * The loading-state callbacks do nothing on this screen.
     */
    @Override
    public void showLoadding() {}

    @Override
    public void hideLoadding() {}
    /**
     * Grid adapter over the activity's pic_list. It inflates a fresh item view on every getView
     * call and loads each small picture with Glide, centre-cropped, with one mipmap as both
     * placeholder and error image and all disk caching on.
     */
    public class PicAdapter extends BaseAdapter {
        private List<BaoXiuContentDetailModel.DataBean.WorkSitePicturesBean> list = new ArrayList<>();
        private Context context;

        private LayoutInflater inflater;

        public PicAdapter(Context context,List<BaoXiuContentDetailModel.DataBean.WorkSitePicturesBean> list){
            this.context = context;
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.wait_order_gridview_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_waitOrder);
            Logger.i("getSmallImgUrl()", list.get(position).getSmallPic());
            if (!TextUtils.isEmpty(list.get(position).getSmallPic())) {

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.sanlanxian)
                        .error(R.mipmap.sanlanxian)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(list.get(position).getSmallPic())
                        .apply(options)
                        .into(imageView);
            }
            // A tap rebuilds images from the whole list and opens the pager at this position. This
            // lines up because getImages keeps one entry per picture, in list order.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getImages(list);
                    clickImage(position);
                }
            });
            return view;
        }
    }
    /**
     * Reads the images field, so getImages must have filled it first. The pager starts at index
     * and hides its save button.
     */
    private void clickImage(int index) {
        // 浏览图片
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", images.toArray(new String[images.size()]));
        intent.putExtra("image_index", index);
        intent.putExtra("image_save", false);// 是否保存按钮
        startActivity(intent);
    }

    private List<String> images = new ArrayList<>();

    /**
     * Both branches add exactly one entry per picture, so image_urls index i matches grid
     * position i. Decoding turns "a%20b+c.jpg" into "a b c.jpg".
     */
    public List<String> getImages(List<BaoXiuContentDetailModel.DataBean.WorkSitePicturesBean> files) {
        // The list is cleared first so the result reflects only the files passed in. The same list
        // object is returned and is also read by clickImage.
        images.clear();
        for (int i = 0; i < files.size(); i++) {
            if (!TextUtils.isEmpty(files.get(i).getBigUrl())){
                try {
                    images.add(URLDecoder.decode(files.get(i).getBigUrl(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    images.add(files.get(i).getBigUrl());
                }

            }else{
                images.add(files.get(i).getBigUrl());
            }
        }
        return images;
    }
    /**
     * Horizontal adapter over the activity's file_list. The adapter itself is the click listener
     * of every item view. onBindViewHolder stores the bound position in the view's tag, and
     * onClick passes that tag to the registered OnItemClickListener.
     */
    public static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> implements View.OnClickListener{

        Context context;

        private LayoutInflater mInflater;

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        private OnItemClickListener mOnItemClickListener = null;
        private List<BaoXiuContentDetailModel.DataBean.OrderGraphBean> file_list = new ArrayList<>();
        public GalleryAdapter(Context context, List<BaoXiuContentDetailModel.DataBean.OrderGraphBean> file_list) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.file_list = file_list;
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, clicks are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_waitorder_detail_filelist, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.mImg = (ImageView) view.findViewById(R.id.iv_file_img);
            viewHolder.tv_file_name = (TextView) view.findViewById(R.id.tv_file_name);
            view.setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.tv_file_name.setText(file_list.get(position).getPicName());
            if (!TextUtils.isEmpty(file_list.get(position).getFileType()) && !TextUtils.isEmpty(file_list.get(position).getFileType()) && !TextUtils.isEmpty(file_list.get(position).getBigUrl())) {
                Logger.i("image+++", file_list.get(position).getBigUrl());
                // An image item shows its small picture, while a file item shows an icon chosen
                // from the URL's extension.
                if (file_list.get(position).getFileType().equals("image")) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.sanlanxian)
                            .error(R.mipmap.sanlanxian)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(file_list.get(position).getSmallPic())
                            .apply(options)
                            .into(viewHolder.mImg);
                }
                if (file_list.get(position).getFileType().equals("file")) {
                    String lastStr = file_list.get(position).getBigUrl().substring(file_list.get(position).getBigUrl().lastIndexOf("."));
                    Log.i("文件后缀", lastStr);
                    switch (lastStr) {
                        case ".xls":
                        case ".xlsx":
                        case ".xlsm":
                            viewHolder.mImg.setImageResource(R.mipmap.icon_excle);
                            break;

                        case ".doc":
                        case ".docx":
                            viewHolder.mImg.setImageResource(R.mipmap.icon_word);
                            break;
                        case ".ppt":
                        case ".pptx":
                            viewHolder.mImg.setImageResource(R.mipmap.icon_ppt);
                            break;
                        case ".pdf":
                        case ".pdfx":
                            viewHolder.mImg.setImageResource(R.mipmap.icon_pdf);
                            break;
                        default:
                            break;
                    }
                }
            }
            // onClick reads this tag, so it is refreshed on every bind as holders are reused for
            // other positions.
            viewHolder.itemView.setTag(position);
        }

        @Override
        public int getItemCount()
        {
            return file_list.size();
        }
        /**
         * Holds the icon and name views, found once in onCreateViewHolder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            ImageView mImg;
            TextView tv_file_name;
            public ViewHolder(View arg0)
            {
                super(arg0);
            }
        }
        /**
         * Receives the tapped item view and the position read from its tag.
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
