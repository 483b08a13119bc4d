/*
 * Starts the Plus screen under Robolectric and prints every component from its
 * components$Mnto$Mncreate list along with what it shows. It can then tap one button and print
 * what followed. Each listed name is looked up in the form environment, so the printout reflects
 * the bound objects. The button name comes from the button system property; without it the run
 * ends after the listing.
 */
package valvadex.ai_jackpot63.IMC;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Image;

import gnu.lists.LList;
import gnu.lists.Pair;

import kawa.lib.lists;
import kawa.lib.misc;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: the README's start command. Opens the Plus screen as Android does and prints what it
 * shows; with -Dbutton=Partage, Store or Mail it then taps that button and prints what the screen did.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusStart {
   @Test
   public void start() throws Throwable {
      Plus plus = Robolectric.buildActivity(Plus.class).setup().get();
      System.out.println("Screen: " + plus.getTitle());
      // Walks the reversed list until LList.Empty; each entry is itself a list whose third
      // element, taken by caddr, is the component's name.
      for (Object rest = lists.reverse(plus.components$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
         Object name = lists.caddr.apply1(((Pair)rest).getCar());
         Object component = plus.lookupInFormEnvironment(misc.string$To$Symbol(name.toString()));
         // Buttons print their text and images their drawable's intrinsic size; every other class
         // prints as not visible.
         String shown = component instanceof Button ? "text \"" + ((TextView)((Button)component).getView()).getText() + "\""
               : component instanceof Image ? "picture of " + ((ImageView)((Image)component).getView()).getDrawable().getIntrinsicWidth()
                     + "x" + ((ImageView)((Image)component).getView()).getDrawable().getIntrinsicHeight()
               : "not visible";
         System.out.println(name + " (" + component.getClass().getSimpleName() + "): " + shown);
      }
      String button = System.getProperty("button");
      if (button == null) {
         return;
      }
      System.out.println("Tap " + button);
      ((Button)plus.lookupInFormEnvironment(misc.string$To$Symbol(button))).getView().performClick();
      // A started intent is printed in preference to an alert, so the alert is shown only when the
      // tap started nothing.
      Intent intent = shadowOf(plus).getNextStartedActivity();
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      if (intent != null) {
         System.out.println("Started intent: action " + intent.getAction() + ", type " + intent.getType() + ", data " + intent.getData());
         // An intent without extras prints no extra lines rather than failing on the null bundle.
         for (String key : intent.getExtras() == null ? Collections.<String>emptySet() : intent.getExtras().keySet()) {
            System.out.println("  extra " + key + " = " + intent.getExtras().get(key));
         }
      } else if (alert != null) {
         System.out.println("Alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
      }
   }
}
