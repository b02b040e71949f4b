package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the game service SDK's exit and "more games" pages, which are not available
 * here: exit asks in a plain dialog, more shows a short notice.
 */
public class CheckTool {

	public static void exit(Activity activity, final ExitCallBack cb) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						cb.exit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						cb.cancel();
					}
				}).setCancelable(false).show();
	}

	public static void more(Activity activity) {
		Toast.makeText(activity, "更多游戏：暂无", Toast.LENGTH_SHORT).show();
	}
}
