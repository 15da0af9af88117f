/*
 * Shows a grid of group chat members, one cell per entry of the member list, with avatar,
 * nickname, a colored role tag and a call button. getView builds each cell once, keeps its views
 * in an ItemViewTag, and on every bind resets the button text and tag background before applying
 * role-specific changes. Clicking the button either opens the dialer on the member's own number
 * or, for two roles, first asks the server through editOrderTelx for a number to dial. The dialer
 * is then opened on the number the server returns.
 */
package com.ixreren.contractor.jchat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.jchat.model.ChatDetailBean;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class GroupMemberGridAdapter extends BaseAdapter {
	@SuppressWarnings("unused")
	private static final String TAG = "GroupMemberGridAdapter";
	private Context mContext;
	private List<ChatDetailBean.DataBean.MemsBean> mMemberList = new ArrayList<>();
	private LayoutInflater mInflater;
	private int mAvatarSize;
	private boolean mIsGroup;
	private boolean mIsCreator = false;
	@SuppressWarnings("unused")
	private String mTargetId;
	@SuppressWarnings("unused")
	private String mTargetAppKey;
	@SuppressWarnings("unused")
	private int mCurrentNum;
	private boolean mListType = true;
	private static final int MAX_GRID_ITEM = 40;
	private int[] mRestArray = new int[]{3, 2, 1, 0, 4};
	private int mRestNum;
	private String orderId;

	public GroupMemberGridAdapter(Context context, List<ChatDetailBean.DataBean.MemsBean> memberList,boolean isCreator, int
			avatarWidth,String orderId) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mIsGroup = true;
		// The caller's list is kept by reference, so later changes to it show up once
		// notifyDataSetChanged is called.
		mMemberList = memberList;
		mCurrentNum = mMemberList.size();
		mIsCreator = isCreator;
		mAvatarSize = avatarWidth;
		this.orderId=orderId;
	}

	public void initBlankItem(int number) {

	}

	@Override
	public int getCount() {
		// One cell per member; no extra blank or add/remove cells are counted.
		return mMemberList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMemberList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ItemViewTag viewTag;
		// A recycled cell already carries its ItemViewTag, so findViewById runs only when a cell
		// is first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_group, null);
			viewTag = new ItemViewTag((TextView) convertView.findViewById(R.id.type_name), (ImageView) convertView.findViewById(R.id.grid_avatar),
					(TextView) convertView.findViewById(R.id.grid_name), (ImageView) convertView.findViewById(R.id.grid_delete_icon), (Button)convertView.findViewById(R.id.bt_ptone));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		if (position < mMemberList.size() ) {
			final ChatDetailBean.DataBean.MemsBean userInfo = mMemberList.get(position);
			viewTag.icon.setVisibility(View.VISIBLE);
			viewTag.name.setVisibility(View.VISIBLE);
			viewTag.ptone.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(userInfo.getNickName())) {
				 viewTag.name.setText(userInfo.getNickName());
				viewTag.name.setTextColor(Color.BLACK);
			} else {
				viewTag.name.setText("");
			}
			// Restoring the defaults first matters because a recycled cell would otherwise keep
			// the previous member's button text and tag color.
			viewTag.ptone.setText(viewTag.defaultPtoneText);
			// newDrawable gives each cell a fresh drawable from the saved state instead of sharing
			// one drawable object between cells.
			viewTag.type.setBackgroundDrawable(viewTag.defaultTypeBackground == null ? null : viewTag.defaultTypeBackground.newDrawable());
			// The role string picks the tag color, and for "客户" and "外聘师傅" it also changes the
			// button label; "师傅" keeps the defaults set above.
			if (!TextUtils.isEmpty(userInfo.getRole())) {
				if(userInfo.getRole().equals("客户")){
					viewTag.ptone.setText("隐私拨打");
					// Colors are opaque ARGB values, with a leading 0xff alpha byte.
					viewTag.type.setBackgroundColor(0xffff8752);

				}else if(userInfo.getRole().equals("包工头")){
					viewTag.type.setBackgroundColor(0xff87dbbd);

				}else if(userInfo.getRole().equals("客服")){
					viewTag.type.setBackgroundColor(0xff80b3f0);
				}else if(userInfo.getRole().equals("师傅")){
				}else if(userInfo.getRole().equals("外聘师傅")){
					viewTag.ptone.setText("隐私拨打");
				}
				viewTag.type.setText(userInfo.getRole());
			}

			if (!TextUtils.isEmpty(userInfo.getIcon())) {
				RequestOptions options = new RequestOptions().centerCrop()
						.placeholder(R.mipmap.not_1).error(R.mipmap.not_1)
						.diskCacheStrategy(DiskCacheStrategy.ALL);

				Glide.with(mContext).load(userInfo.getIcon()).apply(options).into(viewTag.icon);
			} else {
				// Clearing cancels any Glide load still pending for a recycled cell, so an earlier
				// member's avatar cannot arrive after the placeholder is set.
				Glide.with(mContext).clear(viewTag.icon);
				viewTag.icon.setImageResource(R.mipmap.not_1);
			}
			// Without a number the listener is removed, so a recycled cell cannot dial the number
			// of the member it showed before.
			if (!TextUtils.isEmpty(userInfo.getTel())) {
				viewTag.ptone.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
//						 隐私拨打   /common/getTelx.do
						if (!TextUtils.isEmpty(userInfo.getTel())){
							// These two roles are not dialed directly: the server is asked for a
							// number, with the logged-in user's stored "tel" as caller and "bgt"
							// as both caller and callee type.
							if ("客户".equals(userInfo.getRole())||"外聘师傅".equals(userInfo.getRole())){
								String tel=PreferencesUtils.getString(mContext,"tel");
								editOrderTelx(tel,userInfo.getTel(),"bgt",orderId,"bgt");
							}else {
								// ACTION_DIAL only opens the dialer with the number filled in; the
								// user still has to start the call.
								mContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + userInfo.getTel())));
							}
						}else {
							ToastUtil.show(mContext,"电话号码暂无");
						}
					}
				});
			} else {
				viewTag.ptone.setOnClickListener(null);
			}
		}
		return convertView;
	}
	/**
	 * Posts the call parties and order id to common/getTelx.do and, on success, opens the dialer
	 * on the telX number in the response.
	 */
	public void editOrderTelx(String caller,String callee,String callerType,String orderId,String calleeType) {
		Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);
		Map<String, String> prams = new HashMap<>();

		InterfaceHead interfaceHead = new InterfaceHead();
		prams.put("caller",caller);
		prams.put("callee",callee);
		prams.put("callerType",callerType);
		prams.put("orderId",orderId);
		prams.put("calleeType",calleeType);
		// The parameters are encoded into a JSON body by RequesterUtil together with the stored
		// "tel" preference.
		mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
				PreferencesUtils.getString(mContext, "tel")));
		CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<OrderTelxBean>(mContext, true, OrderTelxBean.class) {

			@Override
			public void doWork(OrderTelxBean data, String code) {
				// The dialer opens only after the server's reply has been parsed into an
				// OrderTelxBean.
				mContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + data.getData().getTelX())));
			}

			@Override
			public void onFinally(JSONObject obj, boolean isSuccess) {
				super.onFinally(obj, isSuccess);
			}

			@Override
			public void isFail() {
				super.isFail();
				// On failure the user sees a toast and no dialer is opened.
				ToastUtil.show(mContext,"无效的电话号码，请重新拨打");
			}
		}, true, true);
	}
	/**
	 * Holds one cell's views plus the button text and tag background the layout had when the cell
	 * was inflated.
	 */
	private static class ItemViewTag {
		private ImageView icon;
		private ImageView deleteIcon;
		private TextView name;
		private TextView type;
		private Button ptone;
		private CharSequence defaultPtoneText;
		private Drawable.ConstantState defaultTypeBackground;

		public ItemViewTag(TextView type,ImageView icon, TextView name, ImageView deleteIcon,Button ptone) {
			// Captured before any binding changes them, so these are the layout's own defaults.
			this.defaultPtoneText = ptone.getText();
			// A ConstantState is stored rather than the drawable, so each bind can create a new
			// copy; it stays null if the layout gives the tag no background.
			this.defaultTypeBackground = type.getBackground() == null ? null : type.getBackground().getConstantState();
			this.type = type;
			this.icon = icon;
			this.deleteIcon = deleteIcon;
			this.name = name;
			this.ptone = ptone;
		}
	}

	public void refreshMemberList() {
	}


	/**
	 * Stores the flag and redraws the grid by calling notifyDataSetChanged.
	 */
	public void setCreator(boolean isCreator) {
		mIsCreator = isCreator;
		notifyDataSetChanged();
	}
}
