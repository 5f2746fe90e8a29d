/*
 * Card-payment dialog for Brasaria_PayActivity. Show_Gyl_1 shows the first page, whose buttons
 * call Show_Gyl_2 to swap in the second page in the same window, and Clean releases that page and
 * dismisses. Cancelling, for example with back, ends the charge as failed.
 */
package brasaria.android.newpay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import brasaria.android.showdialog.Brasaria_UI_Gyl_1;
import brasaria.android.showdialog.Brasaria_UI_Gyl_2;

/**
 * 收银台: 先显示Brasaria_UI_Gyl_1(选择储蓄卡或信用卡), 再显示Brasaria_UI_Gyl_2(卡的信息); 取消时计费失败
 */
public class Brasaria_ShowDialog extends Dialog {
	private Context mContext;
	private Brasaria_UI_Gyl_2 mGyl_2 = null;

	public Brasaria_ShowDialog(Context context) {
		super(context);
		mContext = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only cancel fires this listener, not the dismiss in Clean, so Charg_End is not entered a
		// second time.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				Brasaria_PayActivity.GetActivityPay().Charg_End(false);
			}
		});
	}

	public void Show_Gyl_1() {
		// The layout must be set before Init_UI_Gyl_1 looks up its views by id.
		setContentView(Brasaria_GetResId.GetId(mContext, "brasaria_ui_gyl_1", "layout"));
		new Brasaria_UI_Gyl_1(mContext, this).Init_UI_Gyl_1();
		show();
	}

	public void Show_Gyl_2() {
		// There is no show call here: the dialog is already visible, and only its content is
		// replaced.
		setContentView(Brasaria_GetResId.GetId(mContext, "brasaria_ui_gyl_2", "layout"));
		mGyl_2 = new Brasaria_UI_Gyl_2(mContext, this);
		mGyl_2.Init_UI_Gyl_2();
	}

	public void Clean() {
		if (mGyl_2 != null) {
			mGyl_2.Clean();
			mGyl_2 = null;
		}
		dismiss();
	}
}
