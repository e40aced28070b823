/*
 * Receives the messages ConnectHelper posts after a role lookup and, on this handler's thread,
 * forwards them to UserAdapter. Failure goes to getCreateTimeFailed, success goes to
 * getCreateTimeSuccess with the createTime string, and other what values are ignored.
 */
package com.solvolia.apiadapter.uc;

import android.os.Handler;
import android.os.Message;

public class UCHandler extends Handler
{
  public static final int WHAT_FAILED = 0;
  public static final int WHAT_SUCCESS = 1;
  private UserAdapter userAdapter = null;
  
  public UCHandler(UserAdapter userAdapter)
  {
    this.userAdapter = userAdapter;
  }
  
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case WHAT_FAILED: 
      this.userAdapter.getCreateTimeFailed();
      break;
    case WHAT_SUCCESS: 
      this.userAdapter.getCreateTimeSuccess(msg.getData().getString("createTime"));
    }
  }
}
