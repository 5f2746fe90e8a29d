/*
 * Logs each uncaught exception's thread name and message under the OPSDK tag, then passes it on to
 * the default handler captured when this handler was built.
 */
package cn.lanrolia.ane.android.opsdk.debug;

import android.util.Log;

public class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler
{
   private Thread.UncaughtExceptionHandler defaultUEH;

   public ThreadExceptionHandler()
   {
      this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
   }
      
   @Override
   public void uncaughtException(Thread thread, Throwable ex)
   {
      Log.e("OPSDK", "应用程序异常" + thread.getName() + ": " + ex.getMessage());
      defaultUEH.uncaughtException(thread, ex);
   }
}
