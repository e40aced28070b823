/*
 * Looks up a game role's data through ApiRequest and reports the outcome to an Android Handler as
 * a Message. getGameRoleInfo submits a task to TaskExecutor that calls getGameRoleData and then
 * posts UCHandler.WHAT_FAILED or WHAT_SUCCESS. UCHandler turns those into calls on UserAdapter.
 * One shared instance holds one ApiRequest, which the constructor prepares once.
 */
package com.solvolia.apiadapter.uc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solvolia.net.ApiRequest;
import com.solvolia.net.ApiResponse;
import com.solvolia.utility.TaskExecutor;

import org.json.JSONObject;

public class ConnectHelper
{
  ApiRequest apiRequest = new ApiRequest();
  
  public ConnectHelper()
  {
    // Runs once, when the holder creates the singleton, before any request goes through this
    // instance.
    apiRequest.getApiServer(null);
  }
  
  private static class AdapterHolder
  {
    static ConnectHelper instance = new ConnectHelper();
  }
  
  public static ConnectHelper getInstance()
  {
    return AdapterHolder.instance;
  }
  
  // Posts WHAT_FAILED on failure, WHAT_SUCCESS with the role's create time on success.
  public void getGameRoleInfo(final Context context, final String userID, final String roleId, final Handler handler)
  {
    TaskExecutor.getInstance().execute(new Runnable()
    {
      public void run()
      {
        try
        {
          ApiResponse response = apiRequest.getGameRoleData(context, userID, roleId);
          String message = "";
          // On failure the error's message, or a fixed fallback when there is no error object, is
          // only logged. The posted message carries no data.
          if (!response.isSuccess()) {
            if (response.getError() != null) {
              try
              {
                message = response.getError().getString("message");
              }
              catch (Exception err) {}
              try
              {
                response.getError().getString("id");
              }
              catch (Exception err) {}
            } else {
              message = "未知错误";
            }
            Message msg = handler.obtainMessage();
            msg.what = UCHandler.WHAT_FAILED;
            handler.sendMessage(msg);
            Log.d("channel.uc", "getCreateTimeFailed-->message:" + message);
            return;
          }
          // Each field is copied on its own, so a missing or mistyped key only leaves that entry
          // out. For example, with no created_at key, UCHandler's getString("createTime") yields
          // null.
          Bundle data = new Bundle();
          
          // A payload that is not a JSONObject throws here and ends in the outer catch.
          JSONObject obj = (JSONObject)response.getData();
          try
          {
            data.putString("createTime", obj.getString("created_at"));
          }
          catch (Exception err) {}
          try
          {
            data.putBoolean("isTrue", obj.getBoolean("isTrue"));
          }
          catch (Exception err) {}
          Message msg = handler.obtainMessage();
          msg.setData(data);
          msg.what = UCHandler.WHAT_SUCCESS;
          handler.sendMessage(msg);
          return;
        }
        catch (Exception e)
        {
          // Any exception in the task is only printed and no message is posted, so the handler
          // gets nothing in that case.
          try
          {
            e.printStackTrace();
          }
          catch (Exception err)
          {
            err.printStackTrace();
            return;
          }
        }
      }
    });
  }
}
