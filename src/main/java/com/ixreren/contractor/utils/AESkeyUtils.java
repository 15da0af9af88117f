/*
 * Runs the key exchange for the app's encrypted requests. getPublicKey stores a fresh session id
 * in preferences and fetches the server's RSA public key. Its callback makes a 128-bit AES key,
 * saves it under "AES_KEY", and wraps it in a header-and-body request serialized by gson. That
 * request is RSA-encrypted through EncryptUtils and stored in the static Application.message1. The
 * callback then calls sendPrivateKey, which posts the result to auth/setPrivateKey.do.
 * sendPrivateKey is private and is only reached from that callback, so getPublicKey is the only
 * entry point.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.ContextWrapper;

import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.share.Application;
import com.ixreren.contractor.share.Const;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.whty.interfaces.entity.RequestMessage;
import com.whty.interfaces.exception.InterfaceException;
import com.whty.interfaces.parser.JsonParser;
import com.whty.interfaces.util.EncryptUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import nohttp.CallServer;
import nohttp.CustomHttpListener;
import nohttp.CustomHttpListener2;
import nohttp.HttpHeader;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Runs a two-step key exchange: fetch the server's RSA public key, then send it a fresh AES key
 * encrypted with that key. This class calls onStart and onSuccess on the listener, and onError if
 * handling the public key fails.
 */
public class AESkeyUtils extends ContextWrapper {

	Context context;

	/**
	 * May be null; every callback checks it before use.
	 */
	private GetKeyListner li;

	private String SessionId;

	public AESkeyUtils(Context base, GetKeyListner li) {
		super(base);
		context = base;
		this.li = li;

	}

	/**
	 * Callbacks read AESkeyUtils.this.li when they fire, so replacing the listener here also
	 * redirects requests already in flight.
	 */
	public void setGetKeyListner(AESkeyUtils.GetKeyListner li) {
		this.li = li;
	}

	/**
	 * Used by the JsonParser built in getPublicKey: nulls are written out, HTML characters are not
	 * escaped, and Date fields are written as "yyyy-MM-dd HH:mm:ss".
	 */
	public Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls()
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	private static final MediaType MEDIA_TYPE_JSON = MediaType
			.parse("application/x-www-form-urlencoded; charset=utf-8");

	public void getPublicKey(final boolean isException) {

		// A new session id is made on every call and saved to preferences; the header built later
		// reads it back from there, so both steps of one exchange carry the same id.
		SessionId = UUID.randomUUID().toString();
		Logger.i("debug+++++++", "sessionId-->" + SessionId);
		PreferencesUtils.putString(context, "sessionId", SessionId);

		if (li != null) {
			li.onStart();
		}
		Request<String> request = NoHttp.createStringRequest(RequesterUtil.httpUrl + "auth/getPublicKey.do", Const.GET);
		CallServer.getRequestInstance().add(context, 0, request, new CustomHttpListener2(context, true) {

			@Override
			public void doWork(String data, boolean isOne) {
				try {
					// When the listener reports isOne as false, the whole exchange restarts with a
					// new session id and isException set to true. That flag later makes
					// sendPrivateKey cancel the request queue.
					if (!isOne) {
						AESkeyUtils.this.getPublicKey(true);
						return;
					} else {
						JSONObject o = new JSONObject(data);
						String enCodeData = o.optString("data");
						// The "data" field holds a Base64 X.509-encoded RSA public key. A missing
						// or malformed key makes generatePublic throw, and the outer catch reports
						// it through onError.
						byte[] aesKey = EncryptUtils.base64Decode(enCodeData);
						X509EncodedKeySpec keySpec = new X509EncodedKeySpec(aesKey);
						KeyFactory keyFactory = KeyFactory.getInstance("RSA");
						PublicKey publicKey = keyFactory.generatePublic(keySpec);
						// Key generation failures are rewrapped as InterfaceException. The outer
						// catch then turns them into onError.
						SecretKey secretKey = null;
						try {
							KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
							keyGenerator.init(128);
							secretKey = keyGenerator.generateKey();
						} catch (Exception e) {
							throw new InterfaceException("AES密钥生成失败 - " + e.getMessage(), e);
						}
						// The AES key is saved before the server has accepted it, so the stored
						// key exists even if the later POST fails.
						PreferencesUtils.saveObject(AESkeyUtils.this.context, "AES_KEY", secretKey);

						// A 128-bit key encodes to 16 raw bytes, which Base64 turns into a
						// 24-character string sent as the body's "key" value.
						byte[] encodedKey = secretKey.getEncoded();
						String base64Key = EncryptUtils.base64Encode(encodedKey);
						Map<String, String> keyMap = new HashMap<String, String>();
						keyMap.put("key", base64Key);
						Logger.i("debug+++++", "加密的key----> [hidden]");

						final HttpRequest httpRequest = new HttpRequest();
						HttpHeader header = RequesterUtil.getInstance().getHttpHeader();
						header.setSessionId(PreferencesUtils.getString(AESkeyUtils.this.context, "sessionId"));
						header.setTime(new Date());
						httpRequest.setHead(header);
						httpRequest.setBody(keyMap);
						String requestJson = null;
						try {
							// An anonymous parser that delegates both directions to the gson
							// field, so the request uses that field's null and date settings.
							JsonParser jsonParser = new JsonParser() {
								@Override
								public String toJson(Object requestObject) {
									return AESkeyUtils.this.gson.toJson(requestObject);
								}

								@Override
								public <T> T fromJson(String json, Class<T> classOfT) {
									return AESkeyUtils.this.gson.fromJson(json, classOfT);
								}
							};

							requestJson = jsonParser.toJson(httpRequest);
						} catch (Exception e) {
							throw new InterfaceException("参数出错 - " + e.getMessage(), e);
						}

						String messageKey;
						String messageVal;
						// The returned map supplies three values. "message" becomes the request
						// content and "providerName" is parked in requestJson, which is reused
						// here. "transformation" ends in messageVal.
						try {
							// 特殊处理RSA加密
							Map<String, String> messageMap = EncryptUtils.encodeByPublicKey((RSAPublicKey) publicKey,
									requestJson);
							messageKey = messageMap.get("message");
							messageVal = messageMap.get("providerName");
							requestJson = messageVal;
							messageVal = messageMap.get("transformation");
						} catch (Exception e) {
							throw new InterfaceException("请求参数处理出错 - " + e.getMessage(), e);
						}
						// Replaces the process-wide Application.message1, so other readers of that
						// field see this exchange's AES key and RSA output. needReloadKey is set
						// to true.
						Application.message1 = new RequestMessage();
						Application.message1.setNeedReloadKey(true);
						Application.message1.setAesKey(base64Key);
						Application.message1.setProviderName(requestJson);
						Application.message1.setTransformation(messageVal);

						Application.message1.setContent(messageKey);

						AESkeyUtils.this.sendPrivateKey(Application.message1, isException);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (AESkeyUtils.this.li != null) {
						AESkeyUtils.this.li.onError(e.getMessage());
					}
				}

			}

			// Network-level failure of the public key request. The base handler runs first, then
			// the listener gets the exception's message.
			@Override
			public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
				super.onFailed(what, url, tag, e, responseCode, networkMillis);
				if (AESkeyUtils.this.li != null) {
					AESkeyUtils.this.li.onError(e.getMessage());
				}
			}
		}, false, false);
	}

	/**
	 * Sends the RSA output as a JSON body. The provider name and transformation travel as headers,
	 * not in the body.
	 */
	private void sendPrivateKey(RequestMessage request, final boolean isException) {

		Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "auth/setPrivateKey.do", Const.POST);
		mRequest.addHeader("provider_Name", request.getProviderName());
		mRequest.addHeader("transformation", request.getTransformation());
		mRequest.setDefineRequestBodyForJson(request.getContent());

		// A response parsed into ResultM triggers onSuccess. On the retry path (isException true)
		// every request queued in the shared CallServer instance is then cancelled.
		CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
			@Override
			public void doWork(ResultM data, String code) {

				if (AESkeyUtils.this.li != null) {
					AESkeyUtils.this.li.onSuccess();
				}
				if (isException){
					CallServer.getRequestInstance().cancelAll();
				}
			}

			// Adds nothing beyond the base class behaviour.
			@Override
			public void onFinally(JSONObject obj, boolean isSuccess) {
				super.onFinally(obj, isSuccess);
			}
		}, false, false);

	}

	public interface GetKeyListner {

		void onStart();

		void onSuccess();

		void onError(String message);

	}

}
