/*
 * Base Activity that removes the window title, makes the status bar translucent or transparent
 * depending on the platform level, and fills a title bar found in a separate host Activity.
 * attachHost must be called before setTitle, setActionIcon or setActionText; until then they do
 * nothing. Each setter looks its view up in the host on every call and also does nothing when the
 * host lacks that view.
 */
package net.lorrivel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

/**
 * 公共Activity
 * @see Activity
 */
public class ToolbarActivity extends Activity {

	/**宿主Activity，标题栏控件从中查找*/
	private Activity host;

	/**标题文本框*/
	private TextView titleView;

	/**标题上的默认操作按钮*/
	private ImageView actionIconView;

	/**标题上的自定义文本按钮*/
	private TextView actionTextView;

	/**
	 * 设置标题文本
	 * @param title
	 *		展示的标题文本内容
	 */
	public void setTitle(String title) {
		if (host != null) {
			titleView = host.findViewById(R.id.hs);
			if (titleView != null) {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs ahead of
		// super.onCreate and anything a subclass adds.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		applyStatusBarStyle();
	}

	/**
	 * 设置状态栏颜色
	 * @see Window#setStatusBarColor(int)
	 * @see Window#addFlags(int)
	 */
	private void applyStatusBarStyle() {
		try {
			// Below KitKat nothing changes; KitKat only adds the translucent flag, while Lollipop
			// and later lay content out behind a fully transparent status bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				} else {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
					getWindow().setStatusBarColor(Color.TRANSPARENT);
				}

			}
		}catch (Exception ignored){}
	}

	/**
	 * 设置默认标题操作按钮的图标，如果无需改图标则可设置为-1
	 * @param resId
	 * 		 位于res内的图片资源ID，设置为-1则保留当前图标
	 * @param onClickListener
	 * 	   点击事件监听器
	 */
	public void setActionIcon(int resId, View.OnClickListener onClickListener) {
		if (host != null) {
			actionIconView = host.findViewById(R.id.hr);
			if (actionIconView != null) {
				// Passing -1 keeps the current image, but the view is still made visible and given
				// the listener.
				if (resId != -1) {
					actionIconView.setImageResource(resId);
				}
				actionIconView.setVisibility(View.VISIBLE);
				actionIconView.setOnClickListener(onClickListener);
			}
		}
	}

	/**
	 * 设置宿主Activity
	 * @param host
	 * 		标题栏所在的Activity
	 */
	public void attachHost(Activity host) {
		this.host = host;
	}

	/**
	 * 设置标题的自定义文本按钮
	 * @param text
	 * 		 展示的文本
	 * @param onClickListener
	 *		点击事件监听器
	 */
	public void setActionText(String text, View.OnClickListener onClickListener) {
		if (host != null) {
			actionTextView = host.findViewById(R.id.hv);
			if (actionTextView != null) {
				actionTextView.setVisibility(View.VISIBLE);
				actionTextView.setText(text);
				actionTextView.setOnClickListener(onClickListener);
			}
		}
	}
}
