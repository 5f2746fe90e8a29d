/*
 * Fills the first card-payment page inside Brasaria_ShowDialog. It shows the product name and
 * price from Brasaria_Statics, and both card buttons share one listener, which records the chosen
 * card type in the static Is_Debit_Card and moves the dialog to the second page.
 */
package brasaria.android.showdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import brasaria.android.newpay.Brasaria_GetResId;
import brasaria.android.newpay.Brasaria_ShowDialog;
import brasaria.android.newpay.Brasaria_Statics;

/**
 * 银联卡收银台的第一页: 显示订单, 选择储蓄卡或信用卡
 */
public class Brasaria_UI_Gyl_1
{
	// 储蓄卡为true, 信用卡为false
	public static boolean Is_Debit_Card = true;
	
	private Context mContext;
	private Brasaria_ShowDialog mShowDialog;
	
	public Brasaria_UI_Gyl_1(Context context, Brasaria_ShowDialog showdialog)
	{
		mContext = context;
		mShowDialog = showdialog;
	}
	
	public void Init_UI_Gyl_1()
	{
		// Ids are looked up by name, so brasaria_ui_gyl_1 must already be the dialog's content, or
		// findViewById returns null.
		TextView order = (TextView)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext, "brasaria_charging_gyl_1_textview_order", "id"));
		// Shows, for example, "Gem  6元" for the name Gem and price 6; a null field prints as
		// "null".
		order.setText(Brasaria_Statics.PdName + "  " + Brasaria_Statics.PRICE + "元");
		
		final int debit = Brasaria_GetResId.GetId(mContext, "brasaria_charging_gyl_1_button_debit", "id");
		View.OnClickListener listener = new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// Any other button, which here is the credit one, sets false.
				Is_Debit_Card = v.getId() == debit;
				mShowDialog.Show_Gyl_2();
			}
		};
		mShowDialog.findViewById(debit).setOnClickListener(listener);
		mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext, "brasaria_charging_gyl_1_button_credit", "id")).setOnClickListener(listener);
	}
}
