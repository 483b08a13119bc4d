/*
 * Opens the Plus screen through Robolectric in every test and checks what it shows, the intent
 * each button starts, and how the form routes events, failures and permission errors. Handler
 * plays a blocks procedure bound in the form environment: it records each call's arguments and can
 * throw a chosen exception to force a failure. tap clicks a button's view and returns the next
 * started intent, so a test sees both a click's effect and its absence as null. The companion test
 * restores the runtime's repl flag in a finally block.
 */
package valvadex.ai_jackpot63.IMC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The Plus screen's jobs (../shared/JOBS.md), each through the screen as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusTest {
   /** A handler that records the arguments of each call, or throws the given failure. */
   private static final class Handler extends Procedure {
      final List<List<Object>> calls = new ArrayList<>();
      /**
       * Null lets calls return null; otherwise the call is recorded first and then this is thrown,
       * so a failing call still appears in calls.
       */
      final RuntimeException failure;

      Handler(RuntimeException failure) {
         this.failure = failure;
      }

      @Override
      public Object applyN(Object[] args) {
         this.calls.add(Arrays.asList(args));
         if (this.failure != null) {
            throw this.failure;
         }
         return null;
      }
   }

   private static Plus open() {
      return Robolectric.buildActivity(Plus.class).setup().get();
   }

   private static Symbol symbol(String name) {
      return misc.string$To$Symbol(name);
   }

   /**
    * getNextStartedActivity removes the intent it returns from Robolectric's queue, so each tap
    * reads only what it started, and null means nothing started.
    */
   private static Intent tap(Plus plus, Button button) {
      button.getView().performClick();
      return shadowOf(plus).getNextStartedActivity();
   }

   private static AlertDialog alert() {
      return ShadowAlertDialog.getLatestAlertDialog();
   }

   @Test
   public void opensTheScreen() throws Exception {
      Plus plus = open();
      assertSame(plus, Plus.Plus);
      assertEquals("Plus", plus.getTitle().toString());
      // Every component view is added to the form's LinearLayout, so a button's parent is the
      // screen layout, which Scrollable has placed inside the ScrollView.
      LinearLayout layout = (LinearLayout)plus.Partage.getView().getParent();
      assertEquals(0xFF444444, ((ColorDrawable)layout.getBackground()).getColor());
      // The mask keeps only horizontal gravity, so a vertical setting can't break the check;
      // AlignHorizontal 3 is what gives CENTER_HORIZONTAL.
      assertEquals(Gravity.CENTER_HORIZONTAL, layout.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
      assertTrue(layout.getParent() instanceof ScrollView);
      Button[] buttons = {plus.Partage, plus.Store, plus.Mail};
      String[] texts = {"Partager l'application", "Commenter sur le Play Store", "Envoyer un email au développeur"};
      // TextView.setTextSize reads its argument in sp, so FontSize 15 is expected as 15 sp
      // converted to pixels with this device's display metrics.
      float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, plus.getResources().getDisplayMetrics());
      for (int index = 0; index < buttons.length; index++) {
         TextView view = (TextView)buttons[index].getView();
         assertEquals(texts[index], view.getText().toString());
         assertEquals(Typeface.BOLD, view.getTypeface().getStyle());
         assertEquals(fontSize, view.getTextSize(), 0.01);
         assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
      }
      assertNotNull(((ImageView)plus.Image1.getView()).getDrawable());
      assertSame(layout, plus.Image1.getView().getParent());
      // Each name must be bound in the form environment to the very object held in the public
      // field of that name; a missing field throws NoSuchFieldException and fails the test.
      for (String name : new String[]{"Partage", "Store", "Mail", "Image1", "ActivityStarterPartage", "ActivityStarterStore", "ActivityStarterMail"}) {
         Object component = plus.lookupInFormEnvironment(symbol(name));
         assertNotNull(name, component);
         assertSame(name, component, Plus.class.getField(name).get(plus));
      }
   }

   @Test
   public void partageSharesTheApp() {
      Plus plus = open();
      Intent intent = tap(plus, plus.Partage);
      assertEquals(Intent.ACTION_SEND, intent.getAction());
      assertEquals("text/plain", intent.getType());
      // Only checks that the shared text contains the store link, so the wording around it may
      // change.
      assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=valvadex.ai_exampledev.IMC"));
   }

   @Test
   public void storeOpensThePlayStore() {
      Plus plus = open();
      Intent intent = tap(plus, plus.Store);
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals("https://play.google.com/store/apps/details?id=valvadex.ai_exampledev.IMC", intent.getDataString());
   }

   @Test
   public void mailWritesToTheDeveloper() {
      Plus plus = open();
      Intent intent = tap(plus, plus.Mail);
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals("mailto", intent.getData().getScheme());
      assertTrue(intent.getDataString().startsWith("mailto:contact@imc-app.example"));
   }

   @Test
   public void failingHandlerShowsTheAlertThatEndsTheScreen() {
      Plus plus = open();
      // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
      // when nothing resolves the intent, so the share fails inside the click handler and nothing
      // is recorded as started.
      shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
      assertNull(tap(plus, plus.Partage));
      AlertDialog alert = alert();
      assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
      // The alert's message carries the exception's text, which here names the SEND action of the
      // intent that could not be started.
      assertTrue(shadowOf(alert).getMessage().toString().contains("android.intent.action.SEND"));
      // The button's listener reaches the activity through the dialog's handler message, so the
      // main looper is idled before isFinishing is read.
      alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(plus.isFinishing());
   }

   @Test
   public void yailRuntimeErrorNamesItsOwnType() {
      Plus plus = open();
      // A YailRuntimeError gives the alert its own error type as title and its message as body,
      // instead of the Runtime Error title above.
      plus.processException(new YailRuntimeError("Bad value", "Invalid Value"));
      assertEquals("Invalid Value", shadowOf(alert()).getTitle().toString());
      assertEquals("Bad value", shadowOf(alert()).getMessage().toString());
   }

   @Test
   public void eventsReachOnlyTheBoundComponent() {
      Plus plus = open();
      Handler ghostClick = new Handler(null);
      EventDispatcher.registerEventForDelegation(plus, "Ghost", "Click");
      // Ghost is registered but bound to nothing, and Plus reports the event unhandled.
      assertFalse(plus.dispatchEvent(plus.Partage, "Ghost", "Click", new Object[0]));
      // The delegation of the unbound name is dropped: bound now, it no longer gets the tap.
      plus.addToFormEnvironment(symbol("Ghost"), plus.Partage);
      plus.addToFormEnvironment(symbol("Ghost$Click"), ghostClick);
      // The tap still runs Partage's own Click handler, which starts an intent, while Ghost$Click
      // stays uncalled.
      assertNotNull(tap(plus, plus.Partage));
      assertTrue(ghostClick.calls.isEmpty());
      // Partage is bound to the Partage button, and Store raising Click under that name is
      // refused, starting nothing.
      assertFalse(plus.dispatchEvent(plus.Store, "Partage", "Click", new Object[0]));
      assertNull(shadowOf(plus).getNextStartedActivity());

      Handler anyButtonClick = new Handler(null);
      plus.addToFormEnvironment(symbol("any$Button$Click"), anyButtonClick);
      // Called directly with notAlreadyHandled true, the generic any$Button$Click handler receives
      // the component, the flag, then the event's arguments.
      plus.dispatchGenericEvent(plus.Store, "Click", true, new Object[]{"argument"});
      assertEquals(Arrays.asList(plus.Store, Boolean.TRUE, "argument"), anyButtonClick.calls.get(0));
   }

   @Test
   public void permissionFailuresGoToPermissionDeniedOrTheAlert() {
      Plus plus = open();
      Handler permissionDenied = new Handler(null);
      // Rebinding Partage$Click replaces the screen's own handler with one that throws
      // PermissionException.
      plus.addToFormEnvironment(symbol("Partage$Click"), new Handler(new PermissionException("android.permission.CAMERA")));
      plus.addToFormEnvironment(symbol("any$Plus$PermissionDenied"), permissionDenied);
      tap(plus, plus.Partage);
      // The failure becomes the form's PermissionDenied event; its generic handler gets the form,
      // true, the component, the event name and the permission.
      assertEquals(Arrays.asList(plus, Boolean.TRUE, plus.Partage, "Click", "android.permission.CAMERA"), permissionDenied.calls.get(0));
      assertNull(alert());

      // Thrown from the form's own PermissionNeeded event, the same failure ends as the Runtime
      // Error alert, and dispatchEvent reports the event unhandled.
      plus.addToFormEnvironment(symbol("Plus$PermissionNeeded"), new Handler(new PermissionException("android.permission.CAMERA")));
      assertFalse(plus.dispatchEvent(plus, "Plus", "PermissionNeeded", new Object[0]));
      assertEquals("Runtime Error", shadowOf(alert()).getTitle().toString());
      assertTrue(shadowOf(alert()).getMessage().toString().contains("android.permission.CAMERA"));
   }

   @Test
   public void schemeCallsReachTheFormThroughItsFrame() throws Throwable {
      Plus plus = open();
      assertSame(plus.Store, plus.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Store")));
      assertEquals("default", plus.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nothing"), "default"));
      try {
         // Kawa's argument check rejects the number with WrongType, whose message names the
         // argument position and the procedure.
         plus.lookup$Mnin$Mnform$Mnenvironment.apply1(IntNum.make(5));
         fail("a number is not a symbol");
      } catch (WrongType expected) {
         assertTrue(expected.getMessage(), expected.getMessage().contains("argument 1 of lookup-in-form-environment"));
      }
      // symbolAppend joins the names into one interned symbol, which is why assertSame can compare
      // it with a fresh string->symbol.
      assertSame(symbol("PartageClick"), Plus.symbolAppend(new Object[]{symbol("Partage"), symbol("Click")}));
      try {
         Plus.symbolAppend(new Object[]{symbol("Partage"), "Click"});
         fail("a string is not a symbol");
      } catch (WrongType expected) {
         assertTrue(expected.getMessage(), expected.getMessage().contains("symbol->string"));
      }
      plus.send$Mnerror.apply1("Lost connection");
      assertEquals("Lost connection", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
   }

   @Test
   public void companionAddsTheComponentsToTheOpenScreen() throws Throwable {
      Plus plus = open();
      plus.setTitle("Changed");
      // The repl flag makes a fresh Plus's run() work on the screen already open; finally sets it
      // back to FALSE so the flag doesn't stay TRUE after this test.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         new Plus().run();
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
      assertEquals("Plus", plus.getTitle().toString());
      Button partage = (Button)plus.lookupInFormEnvironment(symbol("Partage"));
      assertNotSame(plus.Partage, partage);
      assertSame(plus.Partage.getView().getParent(), partage.getView().getParent());
      assertEquals("Partager l'application", ((TextView)partage.getView()).getText().toString());
      // The old views stay and the new ones join the same layout: three buttons and one image,
      // twice over, make 8 children, with the ActivityStarters adding no view.
      assertEquals(8, ((ViewGroup)partage.getView().getParent()).getChildCount());
      assertNotSame(plus.Partage$Click, plus.lookupInFormEnvironment(symbol("Partage$Click")));
      assertEquals(Intent.ACTION_SEND, tap(plus, partage).getAction());
   }

   @Test
   public void debugLoggingFollowsTheFlag() {
      Plus plus = open();
      // While $Stdebug$Mnform$St is TRUE each binding is logged under the YAIL tag; after FALSE
      // the second binding adds no entry, so the count stays at 1.
      plus.$Stdebug$Mnform$St = Boolean.TRUE;
      plus.addToFormEnvironment(symbol("Probe"), "value");
      assertEquals("Adding Probe to env Plus with value value", ShadowLog.getLogsForTag("YAIL").get(0).msg);
      plus.$Stdebug$Mnform$St = Boolean.FALSE;
      plus.addToFormEnvironment(symbol("Probe"), "value");
      assertEquals(1, ShadowLog.getLogsForTag("YAIL").size());
   }
}
