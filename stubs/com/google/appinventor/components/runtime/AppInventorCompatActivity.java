// Stand-in for the component runtime's AppInventorCompatActivity: a plain Activity that keeps the
// classic-mode flag that the screen sets.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
   static boolean classicMode;

   public static void setClassicModeFromYail(boolean classic) {
      classicMode = classic;
   }
}
