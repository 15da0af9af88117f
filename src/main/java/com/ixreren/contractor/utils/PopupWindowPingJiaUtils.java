/*
 * Shows a centred rating dialog through one shared instance. getCommonDialog stores the context,
 * type and callback, then builds the inner dialog at 80% width and shows it. onCreateView inflates
 * the layout and looks up its text views, images, five star images and a text input.
 * setUiBeforShow then attaches the listeners to those views. Tapping star n paints stars 1 to n
 * with one image and the rest with another. The confirm text calls doWork and closes, and the left
 * image only closes. No field records how many stars were chosen.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowPingJiaUtils {
    /**
     * Lazily created shared instance. Each getCommonDialog call overwrites its fields and its
     * dialog reference.
     */
    private static PopupWindowPingJiaUtils popupWindowPrivinceListUtils;
    CustomCommonDialog dialog;
    private Context activity;
    private int type;
    //回调监听
    private PopupYearWindowCallBack callBack;

    /**
     * Synchronized lazy creation, so concurrent first calls still yield a single instance.
     */
    public static synchronized PopupWindowPingJiaUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowPingJiaUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * The callback is stored in a field because the inner dialog's click handlers read callBack
     * when they fire, not when they are attached.
     */
    public void getCommonDialog(Context context, int type, PopupYearWindowCallBack Callback) {
        this.activity = context;
        this.type = type;
        this.callBack = Callback;
        dialog = new CustomCommonDialog(activity);
        dialog.widthScale(0.8f);
        dialog.show();
        // Enables cancelling by a tap outside the dialog, which closes it without reaching doWork.
        dialog.setCanceledOnTouchOutside(true);
    }

    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {
        TextView tv_Certain;
        TextView tv_fenshu;
        TextView tv_name;
        TextView tv_suishu;

        ImageView iv_Left;
        ImageView iv_Image;
        ImageView iv_1;
        ImageView iv_2;
        ImageView iv_3;
        ImageView iv_4;
        ImageView iv_5;

        /**
         * The five star images in order, 1 to 5. Each click handler below sets all five of them,
         * so the row always reflects only the last tap.
         */
        ImageView iv_ping1;
        ImageView iv_ping2;
        ImageView iv_ping3;
        ImageView iv_ping4;
        ImageView iv_ping5;

        EditText et_ping;

        public CustomCommonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.pingjiadialog, null);
            // White background whose corner radius comes from dp2px(5), so the rounding scales
            // with screen density rather than being a fixed pixel count.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_cer);
            tv_fenshu = (TextView) inflate.findViewById(R.id.tv_fenshu);
            tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            tv_suishu = (TextView) inflate.findViewById(R.id.tv_sui);

            iv_Image = (ImageView) inflate.findViewById(R.id.ploygonImage);
            iv_Left = (ImageView) inflate.findViewById(R.id.iv_left);
            iv_1 = (ImageView) inflate.findViewById(R.id.iv_1);
            iv_2 = (ImageView) inflate.findViewById(R.id.iv_2);
            iv_3 = (ImageView) inflate.findViewById(R.id.iv_3);
            iv_4 = (ImageView) inflate.findViewById(R.id.iv_4);
            iv_5 = (ImageView) inflate.findViewById(R.id.iv_5);


            iv_ping1 = (ImageView) inflate.findViewById(R.id.iv_pingjia1);
            iv_ping2 = (ImageView) inflate.findViewById(R.id.iv_pingjia2);
            iv_ping3 = (ImageView) inflate.findViewById(R.id.iv_pingjia3);
            iv_ping4 = (ImageView) inflate.findViewById(R.id.iv_pingjia4);
            iv_ping5 = (ImageView) inflate.findViewById(R.id.iv_pingjia5);

            et_ping = (EditText) inflate.findViewById(R.id.et_pingjia);
            return inflate;
        }

        /**
         * Every listener here uses views looked up in onCreateView, so those lookups must have
         * found their ids in the layout, or these calls throw NullPointerException.
         */
        @Override
        public void setUiBeforShow() {
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // doWork takes no arguments, so the star images and text input are not passed
                    // to the caller through this call.
                    callBack.doWork();
                    dismiss();
                }
            });

            // The left image closes the dialog without calling the callback.
            iv_Left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // One-star choice: star 1 becomes star_hong and stars 2 to 5 become star_hui.
            // Resetting the higher stars matters when lowering a rating. For example, tapping star
            // 4 and then star 2 leaves stars 3 and 4 grey again.
            iv_ping1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ping1.setImageResource(R.mipmap.star_hong);
                    iv_ping2.setImageResource(R.mipmap.star_hui);
                    iv_ping3.setImageResource(R.mipmap.star_hui);
                    iv_ping4.setImageResource(R.mipmap.star_hui);
                    iv_ping5.setImageResource(R.mipmap.star_hui);
                }
            });
            // Two-star choice: stars 1 and 2 star_hong, stars 3 to 5 star_hui.
            iv_ping2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ping1.setImageResource(R.mipmap.star_hong);
                    iv_ping2.setImageResource(R.mipmap.star_hong);
                    iv_ping3.setImageResource(R.mipmap.star_hui);
                    iv_ping4.setImageResource(R.mipmap.star_hui);
                    iv_ping5.setImageResource(R.mipmap.star_hui);
                }
            });
            // Three-star choice: stars 1 to 3 star_hong, stars 4 and 5 star_hui.
            iv_ping3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ping1.setImageResource(R.mipmap.star_hong);
                    iv_ping2.setImageResource(R.mipmap.star_hong);
                    iv_ping3.setImageResource(R.mipmap.star_hong);
                    iv_ping4.setImageResource(R.mipmap.star_hui);
                    iv_ping5.setImageResource(R.mipmap.star_hui);
                }
            });
            // Four-star choice: stars 1 to 4 star_hong, star 5 star_hui.
            iv_ping4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ping1.setImageResource(R.mipmap.star_hong);
                    iv_ping2.setImageResource(R.mipmap.star_hong);
                    iv_ping3.setImageResource(R.mipmap.star_hong);
                    iv_ping4.setImageResource(R.mipmap.star_hong);
                    iv_ping5.setImageResource(R.mipmap.star_hui);
                }
            });
            // Five-star choice paints every star star_hong. No later star needs resetting.
            iv_ping5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_ping1.setImageResource(R.mipmap.star_hong);
                    iv_ping2.setImageResource(R.mipmap.star_hong);
                    iv_ping3.setImageResource(R.mipmap.star_hong);
                    iv_ping4.setImageResource(R.mipmap.star_hong);
                    iv_ping5.setImageResource(R.mipmap.star_hong);
                }
            });

        }
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();
    }
}
