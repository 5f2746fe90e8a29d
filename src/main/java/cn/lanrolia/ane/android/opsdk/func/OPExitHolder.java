/*
 * Exposes an exit function to the extension's caller: it stops the Brasaria pay layer, asks it to
 * exit with a callback that only logs, then finishes the host activity.
 */
package cn.lanrolia.ane.android.opsdk.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import brasaria.android.newpay.Brasaria_ExitResult;
import brasaria.android.newpay.Brasaria_StartPay;

import tools.android.logs.Logs;

public class OPExitHolder implements FREFunction
{
   public final static String FUNCNAME = "exit";

   @Override
   public FREObject call(FREContext context, FREObject[] args)
   {
      FREObject result = null;

      try
      {
         Brasaria_StartPay.onStopBrasariaPay();
         Brasaria_StartPay.Exit(new Brasaria_ExitResult()
         {
            @Override
            public void Brasaria_Exit() {
               Logs.i("info","Brasaria_Exit...");
            }
         });
         // The activity finishes right after Exit is requested, without waiting for the
         // Brasaria_Exit callback. The function always returns null.
         context.getActivity().finish();
      }
      catch (Exception e)
      {
         // Any exception from the stop, exit or finish calls is printed and swallowed, and the
         // remaining steps in the try block are skipped.
         e.printStackTrace();
      }

      return result;
   }
}
