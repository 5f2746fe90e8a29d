package brasaria.android.showdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import brasaria.android.newpay.Brasaria_GetResId;
import brasaria.android.newpay.Brasaria_PayActivity;
import brasaria.android.newpay.Brasaria_PayThread;
import brasaria.android.newpay.Brasaria_ShowDialog;
import brasaria.android.newpay.Brasaria_Statics;

import tools.android.logs.Logs;

public class Brasaria_UI_Gyl_2
{
	private Context mContext;
	private Brasaria_ShowDialog mShowDialog;
	
	private EditText mCardId;
	private EditText mUserName;
	private EditText mIdNumber;
	private EditText mPhoneNumber;
	
	private Spinner mSpinner_Sheng;
	private Spinner mSpinner_Shi;
	
	private ArrayAdapter<String> ShengAdapter;
	private ArrayAdapter<String> ShiAdapter;
	
	private int sheng_id = 0;
	private int shi_id = 0;
	
	private boolean isspinnersheng_select = false;
	
	public Brasaria_UI_Gyl_2(Context context, Brasaria_ShowDialog showdialog)
	{
		mContext = context;
		mShowDialog = showdialog;
	}
	
	public void Init_UI_Gyl_2()
	{			
		isspinnersheng_select = false;
		String info = Brasaria_Statics.GetDataPhone(mContext, "record_gyl");
		Properties p = new Properties();
		if(info != null)
		{
			try 
			{
				ByteArrayInputStream bi = new ByteArrayInputStream(
						info.getBytes());
				p.load(bi);
			} catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			} catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		String cardid = getString(p, "yl_c_i");
		String username = getString(p, "yl_u_n");
		String idnumber = getString(p, "yl_i_c");
		String shengid = getString(p, "sheng_id");
		Logs.i("info","shengid  == "+shengid);
		if( shengid != null && Brasaria_Statics.isNumeric(shengid) )
		{
			sheng_id = Integer.parseInt(shengid);
		}
		String shiid = getString(p, "shi_id");
		Logs.i("info","shiid == "+shiid);
		if( shiid != null && Brasaria_Statics.isNumeric(shiid) )
		{
			shi_id = Integer.parseInt(shiid);
		}
		String phone = getString(p, "yl_p");
		String chargtype = getString(p, "yl_c_t");
		Logs.i("info","chargtype == "+chargtype);
		
		ScrollView scroll = (ScrollView)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext,"brasaria_scrollView_gyl_2","id"));
		ViewGroup.LayoutParams lp = scroll.getLayoutParams();

		lp.width = (int) (Brasaria_PayActivity.Screen_w * 9.5 / 10);
		lp.height = (int) (Brasaria_PayActivity.Screen_h * 9.5 / 10);
		scroll.setLayoutParams(lp);
		
		mCardId = (EditText)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext,"brasaria_charging_gyl_2_edittext_cardid", "id"));
		if( mCardId != null && mCardId.isEnabled() )
			mCardId.setText(cardid);
		
		mUserName = (EditText)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext,"brasaria_charging_gyl_2_edittext_username", "id"));
		if( mUserName != null && mUserName.isEnabled() )
			mUserName.setText(username);
		
		mIdNumber = (EditText)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext,"brasaria_charging_gyl_2_edittext_idnumber", "id"));
		if( mIdNumber != null && mIdNumber.isEnabled() )
			mIdNumber.setText(idnumber);
		
		mPhoneNumber = (EditText)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext,"brasaria_charging_gyl_2_edittext_phone", "id"));
		if( mPhoneNumber != null && mPhoneNumber.isEnabled() )
			mPhoneNumber.setText(phone);
		
		if( Brasaria_UI_Gyl_1.Is_Debit_Card )
		{
			ShengAdapter = new ArrayAdapter<String>(mContext, Brasaria_GetResId.GetId(mContext,"brasaria_charging_spinner", "layout"),Brasaria_Statics.yiji);
			ShiAdapter = new ArrayAdapter<String>(mContext, Brasaria_GetResId.GetId(mContext,"brasaria_charging_spinner", "layout"),Brasaria_Statics.erji[sheng_id]);
			
			mSpinner_Sheng = (Spinner)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext,"brasaria_charging_gyl_2_spinner_sheng", "id"));
			mSpinner_Shi = (Spinner)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext,"brasaria_charging_gyl_2_spinner_shi", "id"));

			ShengAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSpinner_Sheng.setAdapter(ShengAdapter);
			mSpinner_Sheng.setSelection(sheng_id);
			mSpinner_Sheng.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				public void onItemSelected(
						android.widget.AdapterView<?> parent, View view,
						int index, long id) 
				{
					Logs.i("info","Spinner_Sheng index == "+index);
					// The first callback comes from the initial selection and is skipped
					if (isspinnersheng_select) 
					{
						sheng_id = index;
						ShiAdapter = new ArrayAdapter<String>(mContext, Brasaria_GetResId.GetId(mContext,"brasaria_charging_spinner", "layout"),Brasaria_Statics.erji[sheng_id]);
						ShiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						mSpinner_Shi.setAdapter(ShiAdapter);
						shi_id = 0;
					} 
					else 
					{
						isspinnersheng_select = true;
					}
					
				}
				public void onNothingSelected(
						android.widget.AdapterView<?> parent) 
				{
					Logs.i("info","onNothingSelected");
				}
			});
			ShiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSpinner_Shi.setAdapter(ShiAdapter);
			mSpinner_Shi.setSelection(shi_id);
			mSpinner_Shi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				public void onItemSelected(android.widget.AdapterView<?> parent,View view,int index,long id) 
				{
					Logs.i("info","Spinner_Shi index == "+index);
					shi_id = index;
				}
				public void onNothingSelected(android.widget.AdapterView<?> parent) 
				{
					Logs.i("info","onNothingSelected");
				}
			});
		}
		else
		{
			TextView tcardplace = (TextView)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext, "brasaria_charging_gyl_2_textview_cardplace", "id"));
			tcardplace.setVisibility(View.GONE);
			LinearLayout lspinner = (LinearLayout)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext, "brasaria_charging_gyl_2_linear_spinner", "id"));
			lspinner.setVisibility(View.GONE);
		}
		
		Button b_confirm = (Button)mShowDialog.findViewById(Brasaria_GetResId.GetId(mContext,"brasaria_charging_gyl_2_button_confirm", "id"));
		b_confirm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				String cardid = mCardId.getText().toString();
				String username = mUserName.getText().toString();
				String idnumber = mIdNumber.getText().toString();
				String phone = mPhoneNumber.getText().toString();
				
				if(	cardid != null && Brasaria_Statics.isNumeric(cardid) && cardid.length() >= 16 && cardid.length() <= 19
				 	&&username != null && !"".equals(username)
				 	&& idnumber != null && Brasaria_Statics.isIdCard(idnumber).equals("")
				 	&& Brasaria_Statics.isMobile(phone))
				{
					String de = Brasaria_Statics.PdName+Brasaria_Statics.PbName;
					
					String info = null;
					if( Brasaria_UI_Gyl_1.Is_Debit_Card )
					{
						String cardplace_1 = mSpinner_Sheng.getSelectedItem().toString();
						String cardplace_2 = mSpinner_Shi.getSelectedItem().toString();
						String cardplace = "";
						if(cardplace_2 != null && !cardplace_2.equals("无需选择"))
							cardplace = cardplace_1+","+cardplace_2;
						else
							cardplace = cardplace_1;
						info = "yl_c_i: "+cardid+"\r\n"+"yl_u_n: "+username+"\r\n"+"yl_i_c: "+idnumber+"\r\n"
								+"yl_c_a: "+cardplace+"\r\n"+"yl_p: "+phone+"\r\n"+"yl_c_t: debit_card"+"\r\n"
								+"ssid: "+Brasaria_Statics.SSID+"\r\n"
								+"yl_a: "+Brasaria_Statics.PRICE+"\r\n"
								+"ip: "+Brasaria_Statics.LocalAddress+"\r\n"
								+"de: "+de+"\r\n";
					}
					else
					{
						info = "yl_c_i: "+cardid+"\r\n"+"yl_u_n: "+username+"\r\n"+"yl_i_c: "+idnumber+"\r\n"+"yl_p: "+phone+"\r\n"+
							"yl_c_t: credit_card"+"\r\n"+"ssid: "+Brasaria_Statics.SSID+"\r\n"+
							"yl_a: "+Brasaria_Statics.PRICE+"\r\n"+"ip: "+Brasaria_Statics.LocalAddress+"\r\n"
							+"de: "+de+"\r\n";
					}
					String extr = "sheng_id: "+sheng_id+"\r\n"+"shi_id: "+shi_id+"\r\n";
					Brasaria_Statics.SaveDataPhone(mContext, "record_gyl", info+extr);
					Brasaria_Statics.StartProgress(mContext, "", "处理支付中...", false);
					Brasaria_PayThread paythread_gyl = new Brasaria_PayThread(mContext);
					paythread_gyl.Gyl_Charging(6, info);
					Brasaria_Statics.Charg_Confirm_Number++;
				}
				else
				{
					String idcardtip = Brasaria_Statics.isIdCard(idnumber);
					String tip = "请输入正确的个人信息！";
					if(cardid == null || cardid.equals("") || cardid.length() < 16 
							|| cardid.length() > 19)
					{
						tip = "请输入正确的银行卡号！";
					}
					else if(username == null || username.equals(""))
					{
						tip = "请输入正确的持卡人姓名！";
					}
					else if(idnumber == null)
					{
						tip = "请输入正确的身份证号！";
					}
					else if(!idcardtip.equals(""))
					{
						tip = idcardtip;
					}
					else if(!Brasaria_Statics.isMobile(phone))
					{
						tip = "请输入正确的手机号！";
					}
					Brasaria_Statics.ShowDialog(mContext, "", tip, "确定",null, -1);
				}
			}
		});
	}
	
	private String getString(Properties p,String key)
	{
		String res = p.getProperty(key);
		if( res != null )
		{
			try 
			{
				res = new String(res.getBytes("ISO-8859-1"),"UTF-8");
			} 
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}
		}
		return res;
	}
	
	
	
	public void Clean()
	{
		mContext = null;
		mShowDialog = null;
		
		mCardId = null;
		mIdNumber = null;
		mPhoneNumber = null;
		mUserName = null;
		
		mSpinner_Sheng = null;
		mSpinner_Shi = null;
		
		ShengAdapter = null;
		ShiAdapter = null;
	}
}
