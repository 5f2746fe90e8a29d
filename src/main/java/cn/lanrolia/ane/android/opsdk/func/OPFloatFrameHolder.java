/*
 * Shows or hides the Brasaria float frame, depending on the boolean in the first argument.
 */
package cn.lanrolia.ane.android.opsdk.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_StartPay;

public class OPFloatFrameHolder implements FREFunction
{
	public final static String FUNCNAME = "presentFloatFrame";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;

		try
		{
			// A missing or non-boolean first argument throws here. The exception is printed and
			// neither frame call runs.
			boolean bPresent = args[0].getAsBool();

			if(bPresent)
			{
				Brasaria_StartPay.ShowFloatFrame();
			}
			else
			{
				Brasaria_StartPay.CloseFloatFrame();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}
}
