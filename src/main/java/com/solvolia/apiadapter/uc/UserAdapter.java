/*
 * Connects the platform's user operations (login, logout, role reporting) to the game SDK
 * singleton, keeping all state in the one shared adapter instance. login stores the activity and
 * registers loginCallback. On success the callback builds userInfo, hands it to Connect for server
 * login, then creates and shows the floating button. setGameRoleInfo stores the role and parsed
 * role id and calls ConnectHelper. doSetGameRoleInfo, reached through getCreateTimeSuccess or
 * getCreateTimeFailed, reads these fields, so setGameRoleInfo must run first, and it reads
 * userInfo, so a successful login must come before it.
 */
package com.solvolia.apiadapter.uc;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.solvolia.Platform;
import com.solvolia.apiadapter.IUserAdapter;
import com.solvolia.entity.GameRoleInfo;
import com.solvolia.entity.UserInfo;
import com.solvolia.net.Connect;

import org.json.JSONObject;

public class UserAdapter implements IUserAdapter {

	public boolean enabled;

	Activity activity;
	/**
	 * Stays null until a login callback with code 0, and clearUserInfo sets it back to null, so
	 * getUserInfo returns null before login.
	 */
	UserInfo userInfo = null;

	private final String tag;

	private UCHandler handler;
	private String roleId;
	/**
	 * -1 means no known create time and is submitted to the SDK as is.
	 */
	private long roleCreateTime;
	private GameRoleInfo gameRoleInfo;
	private boolean isCreate;

	public UserAdapter() {
		tag = "game apiadapter.uc";
		enabled = true;
		handler = new UCHandler(this);
		roleId = "";
		roleCreateTime = -1;
		gameRoleInfo = null;
		isCreate = false;
	}

	/**
	 * Acts only on codes -600, -10 and 0; any other code is ignored and no notifier is called.
	 */
	UCCallbackListener loginCallback = new UCCallbackListener<String>() {
		@Override
		public void callback(int code, String msg) {
			switch (code) {
			case -600:
				// A -600 is reported as a cancel only when the message matches this exact text;
				// any other -600 message reaches no notifier.
				if ("取消登录".equals(msg)) {
					if (Platform.getInstance().getLoginNotifier() != null) {
						Platform.getInstance().getLoginNotifier().onCancel();
					}
				}
				break;
			case -10:
				if (Platform.getInstance().getLoginNotifier() != null) {
					Platform.getInstance().getLoginNotifier()
							.onFailed("没有初始化", "");
				}
				break;
			case 0:
				// 登录成功,通过sid获取用户信息

				userInfo = new UserInfo();
				// UID and user name are fixed, so only the token, the SDK session id, differs
				// between logins.
				userInfo.setUID("1");
				userInfo.setUserName("noName");
				userInfo.setToken(UCGameSDK.defaultSDK().getSid());

				Connect.getInstance().login(activity, userInfo,
						Platform.getInstance().getLoginNotifier());

				// The button is created before it is shown, both on the activity stored by login.
				createFloatButton();
				showFloatButton();

				break;
			}
		}
	};

	//创建游戏中更多浮动按钮
	private void createFloatButton() {
	    try {
	    	// The status callback ignores its arguments, and creation errors are only printed, so
	    	// a failed button never blocks login.
	    	UCGameSDK.defaultSDK().createFloatButton(activity, new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {

				}
			});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
	}

	//显示浮动按钮
	private void showFloatButton() {
		try {
			UCGameSDK.defaultSDK().showFloatButton(activity, 100.0, 50.0, true);
		} catch (UCCallbackListenerNullException e) {
	        e.printStackTrace();
        }
	}

	/**
	 * Holder idiom: the instance is built on the first getInstance call, and JVM class
	 * initialisation makes that creation thread-safe.
	 */
	private static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		Log.d(tag, "getUserInfo");
		return userInfo;
	}

	@Override
	public void login(Activity activity) {
		try {
			// Stored before the SDK call because the login callback later uses it for Connect and
			// the floating button.
			this.activity = activity;
			UCGameSDK.defaultSDK().login(activity, loginCallback);
		} catch (Exception e) {
			if (Platform.getInstance().getLoginNotifier() != null) {
				Platform.getInstance()
						.getLoginNotifier()
						.onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {
			// Success is not reported here; only an exception reaches the logout notifier, and
			// only when one is registered.
			UCGameSDK.defaultSDK().logout();
		} catch (Exception e) {
			if (Platform.getInstance().getLogoutNotifier() != null) {
				Platform.getInstance()
						.getLogoutNotifier()
						.onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}

	public void clearUserInfo() {
		this.userInfo = null;
	}

	public void doSetGameRoleInfo() {
		try {
			JSONObject dataObj = new JSONObject();
			dataObj.put("roleId", roleId);
			dataObj.put("roleCTime", roleCreateTime);
			dataObj.put("roleName", gameRoleInfo.getGameRoleName());
			dataObj.put("roleLevel", gameRoleInfo.getGameRoleLevel());
			// A non-numeric server ID, or a null gameRoleInfo, throws here, is caught and printed,
			// and nothing is submitted.
			dataObj.put("zoneId",
					Integer.parseInt(gameRoleInfo.getServerID()));
			dataObj.put("zoneName", gameRoleInfo.getServerName());
			dataObj.put("roleLevelMTime", -1);

			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", dataObj);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Still submits, with -1 as the create time.
	 */
	public void getCreateTimeFailed() {
		roleCreateTime = -1;
		doSetGameRoleInfo();
	}

	/**
	 * A null time submits -1. A non-numeric value throws here before anything is submitted.
	 */
	public void getCreateTimeSuccess(String data) {
		roleCreateTime = data == null ? -1 : Long.parseLong(data);
		doSetGameRoleInfo();
	}

	@Override
	public void setGameRoleInfo(Activity activity,
			GameRoleInfo gameRoleInfo, boolean isCreate) {

		this.gameRoleInfo = gameRoleInfo;
		this.isCreate = isCreate;

		String roleIDData = gameRoleInfo.getGameRoleID();
		roleId = roleIDData;
		// Example: "roleID=123&createTime=456" contains both keys, so substring(7, 10) gives
		// "123". Seven is the length of "roleID=", so that key is expected at the start. Without
		// both keys the whole string is the role id.
		if (roleIDData.indexOf("roleID=") >= 0
				&& roleIDData.indexOf("createTime=") >= 0) {
			roleId = roleIDData.substring(7, roleIDData.indexOf("&"));
		}
		Log.d(tag, "roleId:" + roleId);
		// Passes the UID that the login callback set, always "1", and the handler built in the
		// constructor.
		ConnectHelper.getInstance().getGameRoleInfo(activity,
				userInfo.getUID(), roleId, handler);
	}
}
